package com.galvano.spoch.main.data.utils
