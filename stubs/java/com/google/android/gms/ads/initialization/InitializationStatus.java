// Stand-in for AdMob's InitializationStatus (not served): no adapters to report.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
