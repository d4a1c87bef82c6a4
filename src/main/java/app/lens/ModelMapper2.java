package app.lens;

public interface ModelMapper2 extends Mapper<Model, Adapter> {

}
