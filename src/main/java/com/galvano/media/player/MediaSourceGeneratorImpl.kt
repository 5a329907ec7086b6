package com.galvano.media.player

import android.content.Context
import android.net.Uri
import android.util.Patterns
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import java.io.File

/**
 * Media3 marks the cache and progressive source classes as unstable API, so the opt-in is needed
 * to use them.
 */
@OptIn(UnstableApi::class)
class MediaSourceGeneratorImpl(private val cacheFactory: CacheDataSource.Factory) : MediaSourceGenerator {


    fun createMediaSource(url: String): ProgressiveMediaSource {
        if ((Patterns.WEB_URL.matcher(url).matches() || url.matches("^file:///.*$".toRegex()))) {
            val videoUri = Uri.parse(url)
            val mediaItem = MediaItem.Builder().setUri(videoUri).build()
            // Loading goes through the cache factory, so a URI that was already fetched can be
            // read back from disk.
            return ProgressiveMediaSource.Factory(cacheFactory).createMediaSource(mediaItem)
        }
        throw IllegalArgumentException("Video media Url is not valid")
    }

    companion object {
        @Volatile
        var instance: MediaSourceGeneratorImpl? = null

        /**
         * Each call opens a new SimpleCache on the same folder, and SimpleCache allows only one
         * instance per folder at a time, so call this once per process.
         */
        fun createCacheDataSourceFactory(context: Context): CacheDataSource.Factory {
            val cacheDir = File(context.cacheDir, "video_cache")
            // 256 * 1024 * 1024 = 268,435,456 bytes, and the L suffix makes the product a Long.
            // Past this size the least recently used entries are evicted.
            val maxCacheSize = 256 * 1024 * 1024L // 256MB
            val cache = SimpleCache(
                cacheDir,
                LeastRecentlyUsedCacheEvictor(maxCacheSize),
                StandaloneDatabaseProvider(context)
            )

            val defaultCacheSinkFactory =
                CacheDataSink.Factory().setCache(cache)
            val defaultDataSourceFactory = DefaultDataSource.Factory(
                context,
                DefaultHttpDataSource.Factory()
            )
            return CacheDataSource.Factory()
                .setCache(cache) // Set the cache where the viewer can save and read the video files.
                .setCacheWriteDataSinkFactory(defaultCacheSinkFactory) // Set the sink where the viewer can write the files.
                .setCacheReadDataSourceFactory(FileDataSource.Factory()) // Set the viewer to read from the cache.
                .setUpstreamDataSourceFactory(defaultDataSourceFactory) // Setting the server data source in case that the cache does not has the file.
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR) // Bypass the cache when reading from it fails.
                .setCacheKeyFactory { dataSpec -> dataSpec.key ?: dataSpec.uri.toString() }
        }
    }
}
