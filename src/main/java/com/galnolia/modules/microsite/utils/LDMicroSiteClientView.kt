/*
 * A form view for one microsite client. It inflates a layout with name, document number and
 * testimony fields, a photo preview and a delete icon. Its state lives in mClient: loadDataClient
 * stores the entity and fills the fields, setIdLocation and setFile change it, and getDataClient
 * copies the current field values and preview photo back into that same object and returns it. The
 * validation methods read the trimmed field text plus the photo held on mClient. The host wires
 * delete and photo-attach callbacks, and passes a picked file back through setFile.
 */
package com.galnolia.modules.microsite.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.textfield.TextInputEditText
import com.galnolia.common.components.attached.LDFileImagePreview
import com.galnolia.common.data.microsite.LDMicroSiteClient
import com.galnolia.modules.microsite.R
import java.io.File

class LDMicroSiteClientView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var ivDeleteClient: ImageView
    private lateinit var etNameClient: TextInputEditText
    private lateinit var etNumDoc: TextInputEditText
    private lateinit var fiPhotoClient: LDFileImagePreview
    private lateinit var etTestimony: TextInputEditText

    /**
     * Holds the caller's own instance once loadDataClient runs, not a copy, so later
     * setIdLocation, setFile and getDataClient calls change the caller's object too.
     */
    private var mClient = LDMicroSiteClient()

    init {
        val view = inflate(context, R.layout.layout_ld_micro_side_client, this)
        ivDeleteClient = view.findViewById(R.id.ivDeleteClient)
        etNameClient = view.findViewById(R.id.etNameClient)
        etNumDoc = view.findViewById(R.id.etNumDoc)
        fiPhotoClient = view.findViewById(R.id.fiPhotoClient)
        etTestimony = view.findViewById(R.id.etTestimony)

        fiPhotoClient.setTitle("Foto:")
        // Generated ids replace the layout ids so several of these views in one hierarchy do not
        // share child ids, which would clash when Android saves and restores view state by id.
        // This must run after the lookups above, because findViewById with the R.id values would
        // no longer find these children.
        changeIdGenerate()
    }

    private fun changeIdGenerate() {
        ivDeleteClient.id = View.generateViewId()
        etNameClient.id = View.generateViewId()
        etNumDoc.id = View.generateViewId()
        fiPhotoClient.id = View.generateViewId()
        etTestimony.id = View.generateViewId()
    }

    /**
     * True si se debe permitir editar
     * */
    fun loadDataClient(entity: LDMicroSiteClient, isEnable: Boolean = true) {
        mClient = entity

        etNameClient.setText(entity.name)
        etNumDoc.setText(entity.numDoc)
        etTestimony.setText(entity.description)
        // A local file takes precedence over the stored path; isEnable only reaches the preview in
        // the path branch.
        if (entity.photoFile != null) {
            entity.photoFile?.let { fiPhotoClient.setFile(it) }
        } else {
            fiPhotoClient.setPathURL(entity.photo, isEnable)
        }

        // Only the three text fields are toggled; the delete icon keeps its visibility and
        // listener.
        if (isEnable) {
            etNameClient.isEnabled = true
            etNumDoc.isEnabled = true
            etTestimony.isEnabled = true
        } else {
            etNameClient.isEnabled = false
            etNumDoc.isEnabled = false
            etTestimony.isEnabled = false
        }
    }

    fun setIdLocation(id: Int) {
        // Writes into the current mClient, so calling it before loadDataClient loses the id when
        // the entity is replaced.
        mClient.id = id
    }

    fun hideDelete() {
        ivDeleteClient.visibility = GONE
    }

    fun actionAdjunct(adjunct: () -> Unit) {
        fiPhotoClient.actionAdjunct { adjunct.invoke() }
    }

    fun actionDelete(delete: () -> Unit) {
        ivDeleteClient.setOnClickListener { delete.invoke() }
    }

    /**
     * Updates both the model and the preview, so the photo checks below see the new file
     * immediately.
     */
    fun setFile(file: File) {
        mClient.photoFile = file
        fiPhotoClient.setFile(file)
    }

    fun getDataClient(): LDMicroSiteClient {
        mClient.name = getNameClient()
        mClient.numDoc = getNumDoc()
        mClient.description = getTestimony()
        // Both photo values are taken from the preview, overwriting whatever setFile or
        // loadDataClient stored.
        mClient.photoFile = fiPhotoClient.getFile()
        mClient.photo = fiPhotoClient.getPathFile()
        return mClient
    }

    /**
     * A client is valid only when all three trimmed texts are non-empty and a photo path or file
     * is held; a name of only spaces trims to "" and fails. The photo check reads mClient, which
     * reflects the preview as of the last loadDataClient, setFile or getDataClient.
     */
    fun isClientValid(): Boolean {
        if (getNameClient().isEmpty()) {
            return false
        }
        if (getNumDoc().isEmpty()) {
            return false
        }
        if (getTestimony().isEmpty()) {
            return false
        }
        if (mClient.photo.isEmpty() && mClient.photoFile == null) {
            return false
        }
        return true
    }

    /**
     * Returns true as soon as any single field holds non-blank text, so one filled field is
     * enough.
     */
    fun isNoEmptyClient(): Boolean {
        if (getNameClient().isNotEmpty()) {
            return true
        }
        if (getNumDoc().isNotEmpty()) {
            return true
        }
        if (getTestimony().isNotEmpty()) {
            return true
        }
        // A photo alone counts here when either a path or a file is held.
        return mClient.photo.isNotEmpty() || mClient.photoFile != null
    }

    /**
     * Null or empty text gives ""; otherwise the text is trimmed, so " abc " becomes "abc" and "
     * " becomes "".
     */
    fun getNameClient(): String {
        return if (etNameClient.text.isNullOrEmpty()) {
            ""
        } else {
            etNameClient.text.toString().trim()
        }
    }

    fun getNumDoc(): String {
        return if (etNumDoc.text.isNullOrEmpty()) {
            ""
        } else {
            etNumDoc.text.toString().trim()
        }
    }

    fun getTestimony(): String {
        return if (etTestimony.text.isNullOrEmpty()) {
            ""
        } else {
            etTestimony.text.toString().trim()
        }
    }

    /**
     * Same photo test as the last check in isClientValid.
     */
    fun isValidatePhoto(): Boolean {
        return !(mClient.photo.isEmpty() && mClient.photoFile == null)
    }
}
