package com.galvano.sso.core.session

/**
 * Returns a new set each time; the set passed in is copied, never changed in place.
 */
internal class SessionSetUpdater(
    private val session: SSOSessionRegular,
    private val mode: Int
) : (Set<String>) -> Set<String> {
    // mode 0 adds the session's user id to the set, any other mode removes it
    override fun invoke(values: Set<String>): Set<String> {
        if (mode == 0) {
            return values.toMutableSet().apply {
                add(session.sessionData.userId)
            }
        } else {
            return values.toMutableSet().apply {
                remove(session.sessionData.userId)
            }
        }
    }
}
