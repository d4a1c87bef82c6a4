/*
 * Loads a Student from StudentApi as an RxJava Single. It uses either a group-based endpoint or a
 * token-based Canvas endpoint whose payload is remapped into a Student.
 */
package com.zenbelor.core.repository

import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.Student
import io.reactivex.Single
import api.StudentApi

class StudentRepository constructor(
    private val studentApi: StudentApi
) {

    /**
     * Fetches the [Student] of the given group, wrapped in a [DataEnvelope].
     */
    fun getStudentEnvelope(groupId: Long): Single<DataEnvelope<Student>> {
        return studentApi.getStudentSingle(groupId)
    }

    /**
     * This method attempts to get a [Student] from one of two API endpoints:
     *
     * - If a non-blank [token] is provided, [getCanvasStudent] is invoked
     *
     * - Otherwise, [getZenbelorStudent] is invoked
     */
    fun getStudent(groupId: Long, token: String? = null) = when {
        // Null, empty and whitespace-only tokens all fall back to the group lookup, and groupId is
        // ignored on the Canvas path.
        token.isNullOrBlank() -> getZenbelorStudent(groupId)
        else -> getCanvasStudent(token)
    }

    private fun getCanvasStudent(
        token: String
    ): Single<Student> {
        return studentApi.getCanvasStudent(token).map {
            // Only the name and email fields come from the Canvas payload; the first and last
            // Student arguments are null.
            Student(
                null,
                it.data.payload.givenName,
                it.data.payload.familyName,
                it.data.payload.fullName,
                it.data.payload.email,
                null
            )
        }
    }

    private fun getZenbelorStudent(
        groupId: Long
    ): Single<Student> {
        // Unwraps the DataEnvelope, unlike getStudentEnvelope, which returns it whole.
        return studentApi.getStudentSingle(groupId).map { it.data }
    }
}
