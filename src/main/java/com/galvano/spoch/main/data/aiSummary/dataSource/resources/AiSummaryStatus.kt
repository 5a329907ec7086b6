/*
 * Summary lifecycle states; Gson maps status strings by constant name.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource.resources

enum class AiSummaryStatus {
    Default,
    Refreshing,
    Ready,
    Loading
}
