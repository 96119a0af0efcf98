// Stand-in for thunder413 DateTimeUtils' DateTimeUnits (JitPack only, not served here): the units a date difference is given in.
package com.github.thunder413.datetimeutils;

import java.util.concurrent.TimeUnit;

public enum DateTimeUnits {
    DAYS(TimeUnit.DAYS);

    final TimeUnit unit;

    DateTimeUnits(TimeUnit unit) {
        this.unit = unit;
    }
}
