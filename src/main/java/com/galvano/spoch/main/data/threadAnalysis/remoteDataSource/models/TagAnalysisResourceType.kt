package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models

/**
 * The kinds of tag a chart or a filter is about; text is the type string the API uses.
 */
enum class TagAnalysisResourceType(val text: String) {
    GroupTag("GroupTag"),
    User("User"),
    Team("Team"),
    CanvasOwner("CanvasOwner")
}
