/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.syrotra.litesdk.screens.common.data.repo

class CountryRepository
