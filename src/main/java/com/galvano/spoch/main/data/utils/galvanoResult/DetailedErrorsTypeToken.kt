/*
 * Subclasses Gson's TypeToken so the BodyDetailErrorMaskCollection type can be handed around as a
 * run-time type value.
 */
package com.galvano.spoch.main.data.utils.galvanoResult

import com.google.gson.reflect.TypeToken
import com.galvano.spoch.main.data.utils.galvanoResult.httpErrors.jsonErrorWrappers.BodyDetailErrorMaskCollection

class DetailedErrorsTypeToken : TypeToken<BodyDetailErrorMaskCollection>() { }
