package com.galvano.spoch.screens.fragment.storageaccessfile.adapter;

import com.galvano.spoch.models.BaseModel;

/**
 * An item of the picked-videos list.
 */
public class VideoAdapterModel extends BaseModel {
}
