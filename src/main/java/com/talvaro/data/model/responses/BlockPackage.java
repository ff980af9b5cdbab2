/*
 * One id and pkg pair, received in the blk_pkgs list of InstallResponse; Serializable so it can
 * pass through Java serialization.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BlockPackage implements Serializable {

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("pkg")
    public String pkg;
}
