/*
 * Gson maps GROUP to and from the JSON value "Grid".
 */
package com.zenbelor.model;

import com.google.gson.annotations.SerializedName;

public enum VanityTokenResourceType {
    @SerializedName("Grid")
    GROUP
}
