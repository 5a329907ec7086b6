/*
 * Declares a class with no members.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource

class ThreadAnalysisRequestBodyBuilder
