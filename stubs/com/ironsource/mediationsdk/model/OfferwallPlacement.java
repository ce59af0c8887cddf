package com.ironsource.mediationsdk.model;

/** Stand-in for the IronSource SDK's OfferwallPlacement. */
public class OfferwallPlacement {

    private String placementName;

    public String getPlacementName() {
        return placementName;
    }
}
