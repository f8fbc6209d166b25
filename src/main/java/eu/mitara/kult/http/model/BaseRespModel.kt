/*
 * Generic wrapper for responses whose payload sits under a top-level "data" key.
 */
package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

data class BaseRespModel<T>(
        @SerializedName("data") var data: T
)
