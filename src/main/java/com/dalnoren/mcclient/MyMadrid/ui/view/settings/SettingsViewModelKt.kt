package com.dalnoren.mcclient.MyMadrid.ui.view.settings
