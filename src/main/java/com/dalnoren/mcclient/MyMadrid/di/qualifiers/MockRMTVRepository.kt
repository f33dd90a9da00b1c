package com.dalnoren.mcclient.MyMadrid.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MockRMTVRepository
