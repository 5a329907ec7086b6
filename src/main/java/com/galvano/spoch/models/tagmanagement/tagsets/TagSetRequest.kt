/*
 * Request body carrying a tag set name, which Gson maps to the JSON key name.
 */
package com.galvano.spoch.models.tagmanagement.tagsets

import com.google.gson.annotations.SerializedName

class TagSetRequest(@SerializedName("name") var name: String) {

}
