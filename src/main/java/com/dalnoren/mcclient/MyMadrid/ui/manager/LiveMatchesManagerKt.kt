package com.dalnoren.mcclient.MyMadrid.ui.manager
