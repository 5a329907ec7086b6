package com.galvano.media.player
