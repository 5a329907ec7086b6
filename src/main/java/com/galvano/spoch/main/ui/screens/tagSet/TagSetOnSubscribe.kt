/*
 * Runs one job per subscription, picked by the type code, and passes its single result to the
 * subscriber. Codes 0 and 3, and any code other than 0 to 3, build a list of filtered adapter
 * items from the adapter's current query text. Code 1 saves the presenter's bitmap to the media
 * store and emits its Uri. Code 2 reads an image Uri and decodes a barcode from it with ZXing. In
 * code 2, a missing file, an undecodable image or no barcode found is reported through onError.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore

import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.journeyapps.barcodescanner.BarcodeResult
import com.galvano.spoch.models.adapter.grouptag.FilterTagsInGroupAdapterItem
import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem
import com.galvano.spoch.models.adapter.membertag.FilterMembersInGroupAdapterItem
import com.galvano.spoch.models.adapter.membertag.MembersInGroupAdapterItem
import com.galvano.spoch.screens.fragment.invitation.qrcode.QrCodePresenter
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.GroupTagsListBaseAdapter
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberTagsListBaseAdapter

import java.io.FileNotFoundException

import rx.Single
import rx.SingleSubscriber

/**
 * Runs one of several jobs chosen by type; receiver and argument are cast to whatever that job needs,
 * and a wrong pairing throws ClassCastException.
 */
class TagSetOnSubscribe(val type: Int, val receiver: Any?, val argument: Any?) : Single.OnSubscribe<Any> {
    override fun call(subscriber: SingleSubscriber<in Any>) {
        when(type) {
            0 -> {
                val adapter = receiver as TagSetManagementTagListAdapter
                val tagsInGroupList = argument as List<TagsInGroupAdapterItem>

                var finalList = ArrayList<Any>()

                // An empty filter adds one entry per item. Any other text merges every item's
                // result into a single FilterTagsInGroupAdapterItem, so the list then holds
                // exactly one element. For example, three items with the query "a" give a
                // one-element list.
                when(adapter.filterText) {
                    "" -> {
                        for(item in tagsInGroupList) {
                            finalList.add(item.getFiltered(adapter.filterText))
                        }
                    }
                    else -> {

                        val itemResult = FilterTagsInGroupAdapterItem(arrayListOf())
                        for(item in tagsInGroupList) {
                            itemResult.addResult(item.getFiltered(adapter.filterText))
                        }
                        finalList.add(itemResult)
                    }
                }

                subscriber.onSuccess(finalList)
            }
            1 -> {
                val presenter = receiver as QrCodePresenter
                val context = argument as Context

                // Stores the bitmap under the title "myqrcode" with no description. The content
                // Uri string that comes back is parsed and emitted.
                val path: String = MediaStore.Images.Media.insertImage(
                        context.contentResolver,
                        presenter.bitmap,
                        "myqrcode",
                        null
                )

                val result = Uri.parse(path)
                subscriber.onSuccess(result)
            }
            2 -> {
                val context = receiver as Context
                val uri = argument as Uri
                try {
                    // use closes the stream once decoding is done. If openInputStream returns
                    // null, or the data is not an image, bMap is null.
                    val bMap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

                    if (bMap == null) {
                        subscriber.onError(NullPointerException("uri is not a bitmap"))
                        return
                    }

                    val width = bMap.width
                    val height = bMap.height
                    // Holds one ARGB int per pixel, so a 200×100 image needs 20,000 entries. A
                    // stride equal to the width packs the rows with no gaps.
                    val pixels = IntArray(width * height)
                    bMap.getPixels(pixels, 0, width, 0, 0, width, height)
                    //don't forget to recycle the bitmap to save on memory
                    bMap.recycle()
                    // ZXing reads luminance from the ARGB pixels. HybridBinarizer turns it into
                    // the black-and-white image that the reader scans.
                    val source = RGBLuminanceSource(width, height, pixels)
                    val bitmap = BinaryBitmap(HybridBinarizer(source))
                    val reader = MultiFormatReader()

                    try {
                        // The reader tries each supported format. If no code is found, it throws
                        // NotFoundException, which is passed to onError.
                        val result = reader.decode(bitmap)

                        // Wraps the raw ZXing result with no source image attached.
                        val returnedBarcodeResult = BarcodeResult(result, null)

                        subscriber.onSuccess(returnedBarcodeResult)
                    } catch (e: NotFoundException){
                        subscriber.onError(e)
                    }
                } catch (e: FileNotFoundException) {
                    subscriber.onError(e)
                }
            }
            3 -> {
                val adapter = receiver as GroupTagsListBaseAdapter
                val tagsInGroupList = argument as List<TagsInGroupAdapterItem>

                var finalList = ArrayList<Any>()

                // Same split as code 0, but it uses the group adapter's searchQuery: an empty
                // query gives one entry per item, and any other query gives one merged filter
                // item.
                when(adapter.searchQuery) {
                    "" -> {
                        for(item in tagsInGroupList) {
                            finalList.add(item.getFiltered(adapter.searchQuery))
                        }
                    }
                    else -> {

                        val itemResult = FilterTagsInGroupAdapterItem(arrayListOf())
                        for(item in tagsInGroupList) {
                            itemResult.addResult(item.getFiltered(adapter.searchQuery))
                        }
                        finalList.add(itemResult)
                    }
                }

                subscriber.onSuccess(finalList)

            }
            else -> {
                // Every type code that is not 0 to 3 lands here, so an unknown code is treated as
                // a member-tag filter job.
                val adapter = receiver as MemberTagsListBaseAdapter
                val tagsInMemberList = argument as List<MembersInGroupAdapterItem>

                var finalList = ArrayList<Any>()
                // An empty search text keeps one entry per member item. Any other text merges the
                // results into one FilterMembersInGroupAdapterItem.
                when(adapter.searchText) {
                    "" -> {
                        for(item in tagsInMemberList) {
                            finalList.add(item.getFiltered(adapter.searchText))
                        }
                    }
                    else -> {

                        val itemResult = FilterMembersInGroupAdapterItem(arrayListOf())
                        for(item in tagsInMemberList) {
                            itemResult.addResult(item.getFiltered(adapter.searchText))
                        }
                        finalList.add(itemResult)
                    }
                }

                subscriber.onSuccess(finalList)
            }
        }
    }

}
