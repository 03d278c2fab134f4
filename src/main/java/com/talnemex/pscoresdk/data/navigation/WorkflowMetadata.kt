/*
 * Holds a job's numeric id plus its external id and alias, which Gson maps from snake_case JSON
 * keys.
 */
package com.talnemex.pscoresdk.data.navigation

import com.google.gson.annotations.SerializedName

data class WorkflowMetadata(
    @SerializedName("job_id")
    val jobId: Long,

    @SerializedName("job_external_id")
    val jobExternalId: String,

    @SerializedName("job_external_id_alias")
    val jobExternalIdAlias: String
)
