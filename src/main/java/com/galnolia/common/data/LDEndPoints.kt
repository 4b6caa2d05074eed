/*
 * Retrofit service describing the backend's HTTP API, grouped into regions for login and profile,
 * home, microsite, marketing, calendar, news, clinics, quotation and clients. Every method is a
 * suspend function returning retrofit2.Response, so a non-2xx status comes back as a value to
 * check rather than an exception, while network failures still throw. Paths are relative and
 * resolve against the Retrofit base URL. Each result is wrapped in MObjectResponse or
 * MDataResponse, and callers must unwrap whichever one the method declares. Most calls take an
 * untyped body that the configured converter serializes, so its shape is decided by the caller.
 */
package com.galnolia.common.data

import com.ixtevo.v1.mcore.data.remote.model.MDataResponse
import com.ixtevo.v1.mcore.data.remote.model.MObjectResponse
import com.galnolia.common.data.authentication.AuthResponse
import com.galnolia.common.data.authentication.FAdviserDTO
import com.galnolia.common.data.client.FClientDTO
import com.galnolia.common.data.client.FClientDetailDTO
import com.galnolia.common.data.client.FRequestDTO
import com.galnolia.common.data.client.LDSourceDTO
import com.galnolia.common.data.diary.FMeetingDTO
import com.galnolia.common.data.diary.FMeetingDetailDTO
import com.galnolia.common.data.documents.FDocumentDTO
import com.galnolia.common.data.home.FAdviserProgressDTO
import com.galnolia.common.data.home.FLogProgressDTO
import com.galnolia.common.data.marketing.LDMarketingCategoryDTO
import com.galnolia.common.data.marketing.LDMarketingDTO
import com.galnolia.common.data.microsite.LDCountryCodeDTO
import com.galnolia.common.data.microsite.LDLocationDTO
import com.galnolia.common.data.microsite.LDMicroSiteDTO
import com.galnolia.common.data.microsite.LDMicroSiteDocDTO
import com.galnolia.common.data.microsite.LDMicroSiteUtilDTO
import com.galnolia.common.data.new_.FNewCategoryDTO
import com.galnolia.common.data.new_.FNewDTO
import com.galnolia.common.data.quotation.FComparatorPlanDTO
import com.galnolia.common.data.quotation.FCoveragesLifeDTO
import com.galnolia.common.data.quotation.FEstimateDetailDTO
import com.galnolia.common.data.quotation.FLifeCoverageTypeDTO
import com.galnolia.common.data.quotation.FProductDTO
import com.galnolia.common.data.quotation.FProviderDTO
import com.galnolia.common.data.quotation.FResultHealthPlanDTO
import com.galnolia.common.data.quotation.FResultLifePlanDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Implemented by Retrofit at runtime. Call these methods from a coroutine.
 */
interface LDEndPoints {

    @POST("public/api/login")
    suspend fun getAccessToken(@Body raw: Any): Response<MObjectResponse<AuthResponse>>

    /**
     * Overloads share one path. This one sends only the headers the HTTP client adds itself.
     */
    @POST("public/api/get_profile")
    suspend fun getUser(@Body raw: Any): Response<MObjectResponse<FAdviserDTO>>

    /**
     * Same request, plus an explicit Authorization header whose value the caller passes in full.
     */
    @POST("public/api/get_profile")
    suspend fun getUser(@Header("Authorization") authorization: String, @Body raw: Any): Response<MObjectResponse<FAdviserDTO>>

    /**
     * The only GET here. It takes no parameters, so the session is identified only by what the
     * client adds to the request.
     */
    @GET("public/api/logout")
    suspend fun logout(): Response<MObjectResponse<Any>>

    /**
     * Posts to set_log_core and expects no typed payload back.
     */
    @POST("public/api/set_log_core")
    suspend fun setAction(@Body raw: Any): Response<MObjectResponse<Any>>

    /**
     * update_pass and change_pass (updatePasswordUser below) differ only in path and method name
     * here. The body decides what each one changes.
     */
    @POST("public/api/update_pass")
    suspend fun updatePassword(@Body raw: Any): Response<MObjectResponse<Any>>

    /**
     * generate_code and validate_code share no state in this interface. Pairing them is up to the
     * caller.
     */
    @POST("public/api/generate_code")
    suspend fun generateCode(@Body raw: Any): Response<MObjectResponse<Any>>

    @POST("public/api/validate_code")
    suspend fun validateCode(@Body raw: Any): Response<MObjectResponse<Any>>

    @POST("public/api/change_pass")
    suspend fun updatePasswordUser(@Body raw: Any): Response<MObjectResponse<Any>>

    /**
     * Despite the method name, this posts to update_profile.
     */
    @POST("public/api/update_profile")
    suspend fun updatePhoto(@Body raw: Any): Response<MObjectResponse<Any>>

    /**
     * Returns the same LDMicroSiteDocDTO type as getMarketingDownload.
     */
    @POST("public/api/get_link")
    suspend fun getLinkShare(@Body raw: Any): Response<MObjectResponse<LDMicroSiteDocDTO>>

    //region Home
    @POST("public/api/json_documentos")
    suspend fun getDocuments(): Response<MDataResponse<FDocumentDTO>>

    /**
     * Returns a single progress object, while the microsite dashboard below returns MDataResponse
     * of log entries.
     */
    @POST("public/api/get_dashboard")
    suspend fun getProgressUser(@Body raw: Any): Response<MObjectResponse<FAdviserProgressDTO>>

    /**
     * The path is sent exactly as written, so it must match the server route character for
     * character.
     */
    @POST("public/api/get_dashbard_microsite")
    suspend fun getProgressMicroSite(@Body raw: Any): Response<MDataResponse<FLogProgressDTO>>
    //endregion

    //region MicroSide
    @POST("public/api/create_site")
    suspend fun createMicroSide(@Body raw: Any): Response<MObjectResponse<Any>>

    @POST("public/api/get_site")
    suspend fun getMicroSide(@Body raw: Any): Response<MObjectResponse<LDMicroSiteDTO>>

    @POST("public/api/json_microweb")
    suspend fun getDataUtilsMicroSide(): Response<MObjectResponse<LDMicroSiteUtilDTO>>

    @POST("public/api/update_site")
    suspend fun updateMicroSide(@Body raw: Any): Response<MObjectResponse<Any>>

    /**
     * Another bodyless POST. The response is country codes wrapped in MDataResponse.
     */
    @POST("public/api/get_phonecode")
    suspend fun getCountryCode(): Response<MDataResponse<LDCountryCodeDTO>>
    //endregion

    //region Documents
    @POST("public/api/get_my_mktcontents")
    suspend fun getMarketing(@Body raw: Any): Response<MDataResponse<LDMarketingDTO>>

    /**
     * The body carries the filter. The response holds marketing categories.
     */
    @POST("public/api/get_mkcategories")
    suspend fun getCategoryMarketing(@Body raw: Any): Response<MDataResponse<LDMarketingCategoryDTO>>

    /**
     * Same DTO as getLinkShare, the response type for a downloadable link.
     */
    @POST("public/api/get_mktcontent_download")
    suspend fun getMarketingDownload(@Body raw: Any): Response<MObjectResponse<LDMicroSiteDocDTO>>

    @POST("public/api/get_mktcontent_detail")
    suspend fun getMarketingDetail(@Body raw: Any): Response<MObjectResponse<LDMarketingDTO>>

    /**
     * Posts to share_microweb even though it sits in the documents region.
     */
    @POST("public/api/share_microweb")
    suspend fun setMarketingShare(@Body raw: Any): Response<MObjectResponse<Any>>
    //endregion

    //region Calendar
    @POST("public/api/get_appointments")
    suspend fun getMeeting(@Body raw: Any): Response<MDataResponse<FMeetingDTO>>

    /**
     * One meeting detail object, while getMeeting returns MDataResponse of summaries.
     */
    @POST("public/api/get_detail_appointment")
    suspend fun getDetailMeeting(@Body raw: Any): Response<MObjectResponse<FMeetingDetailDTO>>

    @POST("public/api/schedule_appointment")
    suspend fun addMeeting(@Body raw: Any): Response<MObjectResponse<Any>>

    @POST("public/api/delete_appointment")
    suspend fun deleteMeeting(@Body raw: Any): Response<MObjectResponse<Any>>

    @POST("public/api/update_appointment")
    suspend fun updateMeeting(@Body raw: Any): Response<MObjectResponse<Any>>

    /**
     * Separate from update_appointment. Completing a meeting has its own route.
     */
    @POST("public/api/complete_appointment")
    suspend fun setCompleteMeeting(@Body raw: Any): Response<MObjectResponse<Any>>
    //endregion

    //region New
    @POST("public/api/get_news_cat")
    suspend fun getCategory(@Body raw: Any): Response<MDataResponse<FNewCategoryDTO>>

    /**
     * The body selects which news to list, with FNewDTO items in MDataResponse. The detail call
     * below reuses FNewDTO.
     */
    @POST("public/api/get_news")
    suspend fun getNews(@Body raw: Any): Response<MDataResponse<FNewDTO>>

    @POST("public/api/get_detail_news")
    suspend fun getNewDetail(@Body raw: Any): Response<MObjectResponse<FNewDTO>>

    /**
     * Returns no typed payload. Any updated like count has to be fetched again.
     */
    @POST("public/api/like_news")
    suspend fun sendLike(@Body raw: Any): Response<MObjectResponse<Any>>
    //endregion

    //region External
    @POST("services/public/api/get_news_cat")
    suspend fun getCategoryExternal(@Body raw: Any): Response<MDataResponse<FNewCategoryDTO>>

    /**
     * Same routes and types as the news region, but prefixed with services/. With a base URL
     * ending in "/", this resolves to base + "services/public/api/get_news".
     */
    @POST("services/public/api/get_news")
    suspend fun getNewsExternal(@Body raw: Any): Response<MDataResponse<FNewDTO>>

    @POST("services/public/api/get_detail_news")
    suspend fun getNewDetailExternal(@Body raw: Any): Response<MObjectResponse<FNewDTO>>

    @POST("services/public/api/like_news")
    suspend fun sendLikeExternal(@Body raw: Any): Response<MObjectResponse<Any>>

    /**
     * The path is still relative, so the request goes to the base URL followed by the whole
     * firefly/galnolia/services path.
     */
    @POST("firefly/galnolia/services/public/api/new_diffusion")
    suspend fun sendDiffusion(@Body raw: Any): Response<MDataResponse<Any>>
    //endregion

    //region Clinics
    @POST("public/api/get_clinics")
    suspend fun getClinics(@Body raw: Any): Response<MDataResponse<FProviderDTO>>
    //endregion

    //region Life Insurance
    @POST("public/api/search_plans_life")
    suspend fun searchLifePlan(@Body raw: Any): Response<MDataResponse<FResultLifePlanDTO>>

    /**
     * get_coverage_life returns coverage types, while get_availablecoverages_life below returns
     * FCoveragesLifeDTO.
     */
    @POST("public/api/get_coverage_life")
    suspend fun getLifeCoverage(@Body raw: Any): Response<MDataResponse<FLifeCoverageTypeDTO>>

    @POST("public/api/get_availablecoverages_life")
    suspend fun getCoveragesLife(@Body raw: Any): Response<MDataResponse<FCoveragesLifeDTO>>

    /**
     * Saves a life lead and returns no typed payload.
     */
    @POST("public/api/save_lead_life")
    suspend fun saveLifePlan(@Body raw: Any): Response<MObjectResponse<Any>>
    //endregion

    //region Health Insurance
    @POST("public/api/get_plans_health")
    suspend fun getHealthPlan(@Body raw: Any): Response<MObjectResponse<FResultHealthPlanDTO>>

    /**
     * Same DTO as getHealthPlan, but wrapped in MDataResponse instead of MObjectResponse.
     */
    @POST("public/api/search_plans_health")
    suspend fun searchHealthPlan(@Body raw: Any): Response<MDataResponse<FResultHealthPlanDTO>>

    /**
     * The body lists the plans to compare. The result is one FComparatorPlanDTO.
     */
    @POST("public/api/compare_plans")
    suspend fun comparePlans(@Body raw: Any): Response<MObjectResponse<FComparatorPlanDTO>>

    @POST("public/api/save_lead_health")
    suspend fun saveHealthPlan(@Body raw: Any): Response<MObjectResponse<Any>>

    /**
     * Sits in the health region but posts to send_vehicular.
     */
    @POST("public/api/send_vehicular")
    suspend fun saveVehicular(@Body raw: Any): Response<MObjectResponse<Any>>

    /**
     * Location data reuses the microsite package's LDLocationDTO.
     */
    @POST("public/api/get_select_ubigeo")
    suspend fun getLocation(@Body raw: Any): Response<MDataResponse<LDLocationDTO>>

    /**
     * Products come back as FProductDTO in MDataResponse.
     */
    @POST("public/api/get_products")
    suspend fun getProducts(@Body raw: Any): Response<MDataResponse<FProductDTO>>
    //endregion

    //region Quotation
    @POST("public/api/get_estimates_customer")
    suspend fun getEstimates(@Body raw: Any): Response<MDataResponse<FEstimateDetailDTO>>

    /**
     * Emails estimates and returns no typed payload.
     */
    @POST("public/api/send_estimates_email")
    suspend fun sendRequestEmail(@Body raw: Any): Response<MObjectResponse<Any>>

    @POST("public/api/send_request")
    suspend fun sendRequest(@Body raw: Any): Response<MObjectResponse<Any>>

    /**
     * Detail returns one FRequestDTO. The adviser and customer lists below return the same type in
     * MDataResponse.
     */
    @POST("public/api/get_detail_request")
    suspend fun getRequestDetail(@Body raw: Any): Response<MObjectResponse<FRequestDTO>>

    @POST("public/api/get_requests_adviser")
    suspend fun getRequestAdviser(@Body raw: Any): Response<MDataResponse<FRequestDTO>>

    @POST("public/api/get_requests_customer")
    suspend fun getRequestClient(@Body raw: Any): Response<MDataResponse<FRequestDTO>>
    //endregion

    //region Client
    @POST("public/api/get_customers")
    suspend fun getClient(@Body raw: Any): Response<MDataResponse<FClientDTO>>

    /**
     * A bodyless POST, like the other lookup lists.
     */
    @POST("public/api/get_source")
    suspend fun getSource(): Response<MDataResponse<LDSourceDTO>>

    /**
     * Add, edit and delete customer return MDataResponse<Any>, unlike most other write calls here,
     * which use MObjectResponse<Any>.
     */
    @POST("public/api/add_customer")
    suspend fun addClient(@Body raw: Any): Response<MDataResponse<Any>>

    @POST("public/api/edit_customer")
    suspend fun updateClient(@Body raw: Any): Response<MDataResponse<Any>>

    @POST("public/api/delete_customer")
    suspend fun deleteClient(@Body raw: Any): Response<MDataResponse<Any>>

    /**
     * Detail uses FClientDetailDTO, a different type from the list's FClientDTO.
     */
    @POST("public/api/get_detail_customer")
    suspend fun getClientDetail(@Body raw: Any): Response<MObjectResponse<FClientDetailDTO>>
    //endregion

}
