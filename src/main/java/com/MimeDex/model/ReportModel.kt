/*
 * Holds a single nullable report name, which is null until set.
 */
package com.MimeDex.model

class ReportModel {
    var reportname: String? = null
}
