/*
 * Mutable holder for one subscription record, with dates kept as strings and the amount as Float.
 */
package com.MimeDex.model

class PlanRightsGridModel {
    var intSubscriptionID = 0
    var numAmount = 0f
    var dtStartDate: String? = null
    var dtEndDate: String? = null
    var dtAddedDate: String? = null
    var intAddedBy = 0
    var dtUpdateDate: String? = null
    var intUpdatedBy = 0
    var intDrecSubscriptionID = 0
    var intPlanID = 0
}
