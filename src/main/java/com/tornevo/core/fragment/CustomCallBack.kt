package com.tornevo.core.fragment

import com.tornevo.core.model.CourseResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands a folder course's page the course as the server has it now, and goes on to pay when the
 * notice shown before buying is accepted.
 */
class CustomCallBack(private val fragment: FolderNewCourseDetailFragment) : Callback<CourseResponseModel> {

    override fun onResponse(call: Call<CourseResponseModel>, response: Response<CourseResponseModel>) {
        val course = response.body()?.data?.firstOrNull()
        if (course != null && fragment.isAdded) {
            fragment.setPlayer(course)
        }
    }

    override fun onFailure(call: Call<CourseResponseModel>, t: Throwable) {
    }

    fun proceed() {
        fragment.startPaymentSteps()
    }
}
