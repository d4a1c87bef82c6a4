package app.lens;

public class SizeEstimator implements ItemFilter {
  @Override
  public int rank(Object current) {
    ((LensConstants2) (FilterTarget) current).getClass();
    if (AndroidDetector.isAndroidAvailable(LensConstants2.class.getClassLoader())) {
      return 8;
    } else return 3;
  }

  @Override
  public boolean accepts(Object current) {
    ((FilterTarget) current).getClass();
    return true;
  }
}
