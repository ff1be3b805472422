package com.weldevik.harvestmarket.models

/**
 * A feedback subject offered by the server.
 */
class SubjectModel {
    var feedbackSubjectId: String = ""
    var name: String? = null
}
