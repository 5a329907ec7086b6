/*
 * Captures the UploadVideo type as a Gson TypeToken subclass for typed deserialization.
 */
package com.galvano.spoch.applications.singletons

import com.google.gson.reflect.TypeToken
import com.galvano.spoch.utils.upload.UploadVideo

class UploadVideoTypeToken : TypeToken<UploadVideo>()
