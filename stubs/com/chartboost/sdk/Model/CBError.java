package com.chartboost.sdk.Model;

/** Stand-in for the Chartboost SDK's CBError. */
public class CBError {

    public enum CBImpressionError { INVALID_LOCATION, END_POINT_DISABLED, NO_AD_FOUND }
}
