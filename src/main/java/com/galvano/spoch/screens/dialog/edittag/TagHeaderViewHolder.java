package com.galvano.spoch.screens.dialog.edittag;

import com.galvano.spoch.views.widgets.HeaderViewHolder;

public class TagHeaderViewHolder extends HeaderViewHolder {
}
