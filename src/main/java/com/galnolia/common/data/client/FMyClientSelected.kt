/*
 * Serializable payload grouping a message, title, customer list id, selected clients and attached
 * files.
 */
package com.galnolia.common.data.client

import java.io.File
import java.io.Serializable

data class FMyClientSelected(
    var message:String = "",
    var title:String = "",
    var idCustomerList:String = "",
    var clients:MutableList<FClientSelected> = mutableListOf(),
    var files:List<File> = mutableListOf()
):Serializable {}
