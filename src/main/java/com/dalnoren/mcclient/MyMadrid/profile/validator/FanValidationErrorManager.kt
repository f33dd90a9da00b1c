/*
 * Base for error handlers that route validation errors to views keyed by ErrorEntry.
 */
package com.dalnoren.mcclient.MyMadrid.profile.validator

import com.dalnoren.mcclient.MyMadrid.views.WithError

abstract class FanValidationErrorManager(val errorViews: Map<ErrorEntry, WithError>) : ErrorValidable
