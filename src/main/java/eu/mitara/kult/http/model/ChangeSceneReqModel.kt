/*
 * Request body that sends one SceneActions object under the "scenesActions" key.
 */
package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

class ChangeSceneReqModel(@SerializedName("scenesActions") val scenesActions: SceneActions)
