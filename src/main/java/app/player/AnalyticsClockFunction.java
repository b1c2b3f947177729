package app.player;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.common.base.Function;

/**
 * Adapts one fixed AnalyticsCollector to Guava's Function interface.
 */
public final class AnalyticsClockFunction implements Function {
   public final AnalyticsCollector analyticsCollector;

   public AnalyticsClockFunction(AnalyticsCollector analyticsCollector) {
      this.analyticsCollector = analyticsCollector;
   }

   // The clock passed in is ignored; the same collector is always returned
   public Object apply(Object input) {
      AnalyticsCollector collector = this.analyticsCollector;
      return collector;
   }
}
