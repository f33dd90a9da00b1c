package com.dalnoren.mcclient.MyMadrid.ui.handler.model
