package app.lens;

public final class PerformanceReport extends BaseComponent3 {
   public final OriginType lensId;
   public final String regressionMetrics;
   public final String auxiliaryInfo;

   public PerformanceReport(OriginType lensId, String regressionMetrics, String auxiliaryInfo) {
      Preconditions6.checkNotNull(lensId, "lensId");
      Preconditions6.checkNotNull(regressionMetrics, "regressionMetrics");
      Preconditions6.checkNotNull(auxiliaryInfo, "auxiliaryInfo");
      super(null);
      this.lensId = lensId;
      this.regressionMetrics = regressionMetrics;
      this.auxiliaryInfo = auxiliaryInfo;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other instanceof PerformanceReport) {
            PerformanceReport report = (PerformanceReport)other;
            if (Preconditions6.equal(this.lensId, report.lensId)
               && Preconditions6.equal(this.regressionMetrics, report.regressionMetrics)
               && Preconditions6.equal(this.auxiliaryInfo, report.auxiliaryInfo)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      OriginType lensId = this.lensId;
      int metricsHash = 0;
      int lensHash;
      if (lensId != null) {
         lensHash = lensId.hashCode();
      } else {
         lensHash = 0;
      }

      String regressionMetrics = this.regressionMetrics;
      if (regressionMetrics != null) {
         metricsHash = regressionMetrics.hashCode();
      }

      String auxiliaryInfo = this.auxiliaryInfo;
      int auxiliaryHash = auxiliaryInfo != null ? auxiliaryInfo.hashCode() : 0;
      return (lensHash * 31 + metricsHash) * 31 + auxiliaryHash;
   }

   @Override
   public String toString() {
      return "PerformanceReport(lensId=" + this.lensId + ", regressionMetrics=" + this.regressionMetrics + ", auxiliaryInfo=" + this.auxiliaryInfo + ")";
   }
}
