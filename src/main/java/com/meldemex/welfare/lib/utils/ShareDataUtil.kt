/*
 * Declares an empty singleton object that has no members or behaviour.
 */
package com.meldemex.welfare.lib.utils

object ShareDataUtil
