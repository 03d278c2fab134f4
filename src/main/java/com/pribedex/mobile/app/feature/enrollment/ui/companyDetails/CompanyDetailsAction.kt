package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.content.Context
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails

/**
 * Company-details action chosen by [actionIndex]: 0 posts the company details,
 * otherwise maps the held IFTA details to a list.
 */
class CompanyDetailsAction(
    private val actionIndex: Int,
    private val target: Any,
    private val arg: Any,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (actionIndex) {
        // Index 0 needs the view model as target and a Context as arg; it returns Unit.
        0 -> {
            val viewModel = target as EnrollmentCompanyDetailsViewModel
            viewModel.viewModelScope.launch { viewModel.postCompanyDetails(arg as Context) }
            Unit
        }

        else -> (target as (IftaDetails) -> List<String>)(
            (arg as MutableState<IftaDetails>).value,
        )
    }
}
