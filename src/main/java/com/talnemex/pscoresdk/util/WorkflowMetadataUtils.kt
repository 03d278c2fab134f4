package com.talnemex.pscoresdk.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.talnemex.pscoresdk.data.navigation.WorkflowMetadata

@Suppress("unused")
object WorkflowMetadataUtils {

    //region Static methods

    /**
     * **Convert JSON data to Workflow Metadata**
     *
     * Convert JSON data to [WorkflowMetadata] object.
     *
     * @param metadataJson JSON data of Workflow Metadata.
     * @return [WorkflowMetadata] object if [metadataJson] JSON data is valid, `null` otherwise.
     */
    @JvmStatic
    fun convertJsonToWorkflowMetadata(metadataJson: String): WorkflowMetadata? {
        return try {
            // The anonymous TypeToken subclass keeps the generic type available at runtime for
            // Gson.
            val type = object : TypeToken<WorkflowMetadata?>() {}.type
            Gson().fromJson<WorkflowMetadata?>(
                metadataJson, type
            )
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    /**
     * **Convert Workflow Metadata to JSON data**
     *
     * Convert Workflow Metadata [WorkflowMetadata] to it's JSON representation.
     * @param metadata Workflow Metadata [WorkflowMetadata] object to serialize as JSON data.
     * @return JSON data of input [metadata] object.
     */
    @JvmStatic
    fun convertWorkflowMetadataToJson(
        metadata: WorkflowMetadata
    ): String {
        // A default Gson instance omits null fields, so those keys are absent from the output.
        return Gson().toJson(metadata)
    }

    //endregion
}
