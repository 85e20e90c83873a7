/*
 * Mutable holder for one live call record, created empty and then filled field by field. Numbers
 * start at 0 or 0f, flags at false and text at null, so readers must allow for those defaults. It
 * has no methods or checks of its own.
 */
package com.MimeDex.model

class LivecallModel {
    var action: String? = null
    var actionID = 0
    var closingAmount = 0f
    var scriptID = 0
    var segmentID = 0
    var planID = 0
    var isRecentPick = false
    var report: String? = null
    var subReportID: String? = null
    /**
     * stopLoss, target1, target2, entry and exit are Float values that stay 0f when never set,
     * which reads the same as a real zero.
     */
    var stopLoss = 0f
    var target1 = 0f
    var target2 = 0f
    var profitLoss = 0f
    var updateByUser: String? = null
    var month: String? = null
    var time: String? = null
    var timeframeID = 0
    var imageUrl: String? = null
    var addedByUser: String? = null
    var isEmailNotification = false
    var isSmsNotification = false
    var isFlag = false
    var entry = 0f
    var date: String? = null
    var groupID: String? = null
    var complex: String? = null
    var disableStatus: String? = null
    var exit = 0f
    var shortDescription: String? = null
    var drecCallID = 0
    var subReport: String? = null
    var description: String? = null
    var messageType: String? = null
    var messageTypeID = 0
    var reportID = 0
    var updateStatus: String? = null
    var script: String? = null
    var comment: String? = null
    var isSendToPaidSubscriber = false
    var callID = 0
    var callCode: String? = null
    var imageLockUnlock: String? = null
    var gruop: String? = null
    var updateBy = 0
    var complexID = 0
    var addedBy = 0
    var timeframe: String? = null
    var isSendToFreeUsers = false
    var segment: String? = null
    var cMP: String? = null

}
