package com.uxcam;

public abstract class StringConcat {
    /**
     * Returns a StringBuilder, not a String.
     */
    public static StringBuilder concat(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3);
    }
}
