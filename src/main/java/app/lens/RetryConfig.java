package app.lens;

public class RetryConfig implements  LensMarker16{
    public RetryConfig() {
       this(10000,25000,25000,0.7F,0.75F,2000L,DefaultHolder2.DEFAULT);
    }

    public RetryConfig(int value1, int value2, int value3, float fraction1,
                        float fraction2,long duration,DefaultHolder2 defaults) {
        this(null,value1,value2,value3,fraction1,fraction2,duration,defaults);
    }

    @Deprecated
    public RetryConfig(Tagged6 tagged, int value1, int value2, int value3,
                                    float fraction1, float fraction2, long duration, DefaultHolder2 defaults){
    }
}
