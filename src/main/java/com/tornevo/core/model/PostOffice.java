package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A post office as the pin-code lookup answers it: its name, district and state.
 */
public class PostOffice {
    @SerializedName("Name")
    public String name;
    @SerializedName("District")
    public String district;
    @SerializedName("State")
    public String state;
}
