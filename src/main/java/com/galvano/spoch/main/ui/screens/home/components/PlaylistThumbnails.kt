/*
 * Renders a playlist cover of fixed height from a list of thumbnails. An empty list gives plain
 * black fill, one thumbnail gives one cropped image, and more give a grid of two equal-width
 * columns. ThumbnailImage loads and caches every tile through Coil, so each branch only decides
 * the box a tile sits in.
 */
package com.galvano.spoch.main.ui.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galvano.spoch.models.common.Thumbnail
import com.galvano.spoch.utils.StringUtils

@Composable
fun ThumbnailImage(url: String){

    val context = LocalContext.current

    // Both cache keys come from StringUtils.stripQuery(url) rather than the raw url, so urls that
    // strip to the same value reuse one cached image while the full url is still fetched.
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .memoryCacheKey(StringUtils.stripQuery(url))
        .diskCacheKey(StringUtils.stripQuery(url))
        .build()

    // The black background shows until the image draws, and Crop scales the image to cover the
    // whole box, cutting off any overflow.
    AsyncImage(
        model = imageRequest,
        contentDescription = url,
        modifier = Modifier
            .background(Color.Black, RectangleShape)
            .fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun PlaylistThumbnails(
    thumbnails: List<Thumbnail>,
    size: Dp
){


    // An empty list still takes the full height as a black box, so the cover keeps its size.
    if (thumbnails.isEmpty()){
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(size)
            .background(Color.Black, RectangleShape)){
        }
        return
    }

    if (thumbnails.size == 1){
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(size)
            .background(Color.Black, RectangleShape), contentAlignment = Alignment.TopStart){
            ThumbnailImage(thumbnails[0].url)
        }
        return
    }

    // Two columns: even indices first, odd indices second
    val thumbnailsArray = thumbnails.indices.groupBy { it%2 == 0 }
        .mapValues { (_, value) ->
            value.map { thumbnails[it] }
        }

    // groupBy keeps keys in first-seen order and index 0 is even, so the even-index column always
    // comes first, on the left.
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(size)
        .background(Color.Black, RectangleShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top){
        for (column in thumbnailsArray.values){
            Column(
                modifier = Modifier
                    .height(size)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // Tiles split their column's height equally by weight, so 3 thumbnails give a left
                // column of 0 and 2 at half height each, with 1 filling the right column.
                for (thumbnail in column){
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f), contentAlignment = Alignment.TopStart){
                        ThumbnailImage(thumbnail.url)
                    }
                }
            }
        }
    }

}
