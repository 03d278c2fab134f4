package com.uxcam;

import androidx.activity.a_2;

public abstract class StringConcat {
    /**
     * Delegates to a_2.w and returns a StringBuilder, not a String.
     */
    public static StringBuilder concat(String s1, String s2, String s3) {
        return a_2.w(s1, s2, s3);
    }
}
