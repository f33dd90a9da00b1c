package com.dalnoren.mcclient.MyMadrid.utils.handlers.images
