/*
 * Wraps the quotation endpoints of LDEndPoints as suspend calls that run on Dispatchers.IO and
 * hand back MDataListResult or MDataResult values instead of throwing. Each public method builds a
 * fresh parameter map from requiredParameters(), adds its own fields, and always appends lat and
 * long taken from the optional Location. It then sends the map through the lazily created service
 * and walks one fixed ladder. First come the HTTP checks, then the status code inside the body,
 * split into SUCCESS, TOKEN_EXPIRED and anything else. Private helpers flatten dependents and
 * chosen plans into string maps that are nested into the save and search requests.
 */
package com.galnolia.common.data.quotation

import android.location.Location
import com.ixtevo.v1.mcore.data.MRemoteRepository
import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MCancellationException
import com.ixtevo.v1.mcore.data.remote.exceptions.MRemoteException
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.remote.model.MResponseStatus
import com.galnolia.common.data.LDEndPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Keeps no state of its own beyond the lazily built service, so its methods are independent of one
 * another and can be called in any order. Each one suspends its caller while the request runs on
 * Dispatchers.IO.
 */
class LDQuotationRepository: MRemoteRepository() {
    /**
     * Created on first use, so secureRemote is not called until the first request; later
     * calls reuse the same service.
     */
    private val service: LDEndPoints by lazy {
        secureRemote.createService(LDEndPoints::class.java)
    }

    /**
     * Fetches the estimates of one customer: clientId is sent as text under idcustomer, and each
     * returned item becomes an FEstimateDetail. Its catch block does not translate
     * CancellationException, so a cancelled call returns a Failure holding that raw exception
     * rather than MCancellationException.
     */
    suspend fun getEstimates(clientId: Int,
                             location: Location?):MDataListResult<FEstimateDetail> = withContext(Dispatchers.IO) {
        try {
            // requiredParameters() gives a new map on every call, so keys added here are never
            // carried into another request.
            val raw =  requiredParameters().apply {
                put("idcustomer", clientId.toString())
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }

            // A network or conversion error thrown by the call is not handled here; it propagates
            // to the catch block at the end.
            val response = service.getEstimates(raw)

            // isSuccessful accepts any 2xx code, so this gate only turns away 3xx, 4xx and 5xx
            // replies, all reported as a bare MRemoteException without any server message.
            if (!response.isSuccessful){
                return@withContext MDataListResult.Failure(MRemoteException())
            }
            // Narrower than the gate above: a 201 or 204 passes isSuccessful but fails here, so
            // only an exact 200 reaches body parsing.
            if (response.code() != 200){
                return@withContext MDataListResult.Failure(MRemoteException())
            }
            val body = response.body()
            // body can be null even on a 200; status is then null, neither status branch matches,
            // and the call ends in the generic Exception with a null message.
            val status = body?.status

            // The status is the application-level code inside the body, separate from HTTP. With
            // SUCCESS and data null the result is Success(emptyList()), so an empty list and a
            // missing data field look the same to the caller.
            if (status != null &&  status == MResponseStatus.SUCCESS.code){
                val myBody = body.data?.map {
                    it.toFEstimateDetail()
                } ?: emptyList()

                return@withContext MDataListResult.Success(myBody)
            }

            // TOKEN_EXPIRED becomes MTokenRemoteException carrying the server message, so callers
            // can tell an expired session from other failures by the exception type.
            if (status != null && status == MResponseStatus.TOKEN_EXPIRED.code){
                return@withContext MDataListResult.Failure(MTokenRemoteException(body.message))
            }
            // Any other status, including null, ends in a plain Exception whose message is the
            // server text, which may itself be null.
            return@withContext  MDataListResult.Failure(Exception(body?.message))
        }catch (e:Exception){
            // Failures from building the map, calling the service or mapping items all land here,
            // so the method returns a Failure rather than throwing.
            return@withContext MDataListResult.Failure(e)
        }
    }

    /**
     * Lists products for the optional location using only the common parameters plus lat and long.
     * It shares getEstimates' ladder, including the catch block that returns a cancellation as the
     * raw exception.
     */
    suspend fun getProducts(location: Location?):MDataListResult<FProduct> = withContext(Dispatchers.IO){
        try {
            val raw =  requiredParameters().apply {
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }

            val response = service.getProducts(raw)

            if (!response.isSuccessful){
                return@withContext MDataListResult.Failure(MRemoteException())
            }
            if (response.code() != 200){
                return@withContext MDataListResult.Failure(MRemoteException())
            }
            val body = response.body()
            val status = body?.status

            if (status != null &&  status == MResponseStatus.SUCCESS.code){
                val myBody = body.data?.map {
                    it.toProduct()
                } ?: emptyList()
                return@withContext MDataListResult.Success(myBody)
            }
            if (status != null && status == MResponseStatus.TOKEN_EXPIRED.code){
                return@withContext MDataListResult.Failure(MTokenRemoteException(body.message))
            }
            return@withContext  MDataListResult.Failure(Exception(body?.message))
        }catch (e:Exception){
            return@withContext MDataListResult.Failure(e)
        }
    }

    /**
     * Searches providers by free text sent under query. The request goes to the getClinics
     * endpoint, and each item is mapped with toProvider. The ladder matches getEstimates but is
     * written as nested if/else with the isSuccessful check outermost.
     */
    suspend fun getProvides(query:String,location: Location?):MDataListResult<FProvider> = withContext(Dispatchers.IO){
        try {
            val raw =  requiredParameters().apply {
                put("query", query)
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }
            val response = service.getClinics(raw)

            if (response.isSuccessful){

                if (response.code() != 200){
                    return@withContext MDataListResult.Failure(MRemoteException())
                }
                val body = response.body()
                val status = body?.status
                // The if/else chain is itself the value returned from withContext, so every branch
                // has to produce an MDataListResult for the declared return type to hold.
                return@withContext if (status != null && status == MResponseStatus.SUCCESS.code){
                    val myBody = body.data?.map {
                        it.toProvider()
                    } ?: emptyList()
                    MDataListResult.Success(myBody)
                }else if(status != null && status == MResponseStatus.TOKEN_EXPIRED.code){
                    MDataListResult.Failure(MTokenRemoteException(body.message))
                }else{
                    MDataListResult.Failure(Exception(body?.message))
                }
            }else{
                return@withContext MDataListResult.Failure(MRemoteException())
            }
        }catch (e:Exception){
            // The stack trace is printed before the Failure is returned, so errors remain visible
            // in the log even though the caller only receives a result value.
            e.printStackTrace()
            // Kotlin coroutines report cancellation with this exception type on the JVM. A
            // cancelled call therefore comes back as MCancellationException, which lets the caller
            // tell a cancel from a network error. The exception is not rethrown.
            return@withContext if (e is CancellationException){
                MDataListResult.Failure(MCancellationException())
            }else{
                MDataListResult.Failure(e)
            }
        }
    }

    /**
     * Searches health plans for the criteria in FPlanRequest. migration and planTypeId are sent as
     * text, while idsupplier and birthdate go as they are. Each returned item becomes an
     * FResultHealthPlan.
     */
    suspend fun searchHealthPlan(request:FPlanRequest,location: Location?):MDataListResult<FResultHealthPlan> = withContext(Dispatchers.IO){
        try {
            val raw =  requiredParameters().apply {
                put("birthdate", request.birthdate)
                put("migration", request.migration.toString())
                put("idsupplier", request.idsupplier)
                put("idplantype", request.planTypeId.toString())
                // The dependents value changes type with the input: an empty list sends the string
                // -1, otherwise a list of maps from parseDependentsToRaw. With two dependents, the
                // value is a list of two six-key maps.
                put("dependents", if (request.dependents.isNotEmpty()) parseDependentsToRaw(request.dependents) else "-1")
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }
            val response = service.searchHealthPlan(raw)

            if (response.isSuccessful){

                if (response.code() != 200){
                    return@withContext MDataListResult.Failure(MRemoteException())
                }
                val body = response.body()
                val status = body?.status
                return@withContext if (status != null && status == MResponseStatus.SUCCESS.code){
                    val myBody = body.data?.map {
                        it.toResultHealthPlan()
                    } ?: emptyList()
                    MDataListResult.Success(myBody)
                }else if(status != null && status == MResponseStatus.TOKEN_EXPIRED.code){
                    MDataListResult.Failure(MTokenRemoteException(body.message))
                }else{
                    MDataListResult.Failure(Exception(body?.message))
                }
            }else{
                return@withContext MDataListResult.Failure(MRemoteException())
            }
        }catch (e:Exception){
            e.printStackTrace()
            return@withContext if (e is CancellationException){
                MDataListResult.Failure(MCancellationException())
            }else{
                MDataListResult.Failure(e)
            }
        }
    }

    /**
     * Turns each FDependentClient into one map of six string fields, keeping the input order.
     * gender and policyType are converted with toString, and policyType is sent under the
     * migration key. Both callers check isNotEmpty first, so they never pass an empty list.
     */
    private fun parseDependentsToRaw(dependents:List<FDependentClient>):List<HashMap<String,String>>{
        val list = mutableListOf<HashMap<String,String>>()
        dependents.forEach {
            list.add(
                hashMapOf(
                    "name" to it.name,
                    "lastname" to it.lastName,
                    "birthdate" to it.dateBirth,
                    "gender" to it.gender.toString(),
                    "migration" to it.policyType.toString(),
                    "relation" to it.relationship
                ))
        }
        // Returns a read-only copy of the list built above.
        return list.toList()
    }

    /**
     * Fetches a single plan. idPlan is sent as an Int under idplan, together with the same request
     * fields as searchHealthPlan. A single data object is mapped instead of a list.
     */
    suspend fun getHealthPlan(idPlan:Int,request:FPlanRequest,location: Location?):MDataResult<FResultHealthPlan> = withContext(Dispatchers.IO){
        try {
            val raw =  requiredParameters().apply {
                put("idplan", idPlan)
                put("birthdate", request.birthdate)
                put("migration", request.migration.toString())
                put("idsupplier", request.idsupplier)
                put("idplantype", request.planTypeId.toString())
                // Uses the same dependents encoding as searchHealthPlan, so a change to that
                // format belongs in both methods.
                put("dependents", if (request.dependents.isNotEmpty()) parseDependentsToRaw(request.dependents) else "-1")
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }
            val response = service.getHealthPlan(raw)

            // Here the whole ladder is one expression returned from withContext, so the non-200
            // branch yields a value instead of returning early.
            return@withContext if (response.isSuccessful){

                if (response.code() != 200){
                    MDataResult.Failure(MRemoteException())
                }else{
                    val body = response.body()
                    val status = body?.status
                    if (status != null && status == MResponseStatus.SUCCESS.code){
                        // A SUCCESS without data returns a default FResultHealthPlan() instead of
                        // a failure, so the result type alone does not reveal an absent plan.
                        val myBody = body.data?.toResultHealthPlan() ?: FResultHealthPlan()
                        MDataResult.Success(myBody)
                    }else if(status != null && status == MResponseStatus.TOKEN_EXPIRED.code){
                        MDataResult.Failure(MTokenRemoteException(body.message))
                    }else{
                        MDataResult.Failure(Exception(body?.message))
                    }
                }
            }else{
                MDataResult.Failure(MRemoteException())
            }
        }catch (e:Exception){
            e.printStackTrace()
            return@withContext if (e is CancellationException){
                MDataResult.Failure(MCancellationException())
            }else{
                MDataResult.Failure(e)
            }
        }
    }

    /**
     * Asks the server to compare two plans of one supplier. Both ids are sent as Int under idplan1
     * and idplan2, and the single data object becomes an FComparatorPlan.
     */
    suspend fun comparePlans(idPlan1:Int,idPlan2:Int,idSupplier:String,location: Location?):MDataResult<FComparatorPlan> = withContext(Dispatchers.IO){
        try {
            val raw =  requiredParameters().apply {
                put("idplan1", idPlan1)
                put("idplan2", idPlan2)
                put("idsupplier", idSupplier)
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }
            val response = service.comparePlans(raw)
            return@withContext if (response.isSuccessful){

                if (response.code() != 200){
                    MDataResult.Failure(MRemoteException())
                }else{
                    val body = response.body()
                    val status = body?.status
                    if (status != null && status == MResponseStatus.SUCCESS.code){
                        // As in getHealthPlan, missing data on SUCCESS yields an FComparatorPlan
                        // built by its no-argument constructor.
                        val myBody = body.data?.toComparatorPlan() ?: FComparatorPlan()
                        MDataResult.Success(myBody)
                    }else if(status != null && status == MResponseStatus.TOKEN_EXPIRED.code){
                        MDataResult.Failure(MTokenRemoteException(body.message))
                    }else{
                        MDataResult.Failure(Exception(body?.message))
                    }
                }
            }else{
                MDataResult.Failure(MRemoteException())
            }
        }catch (e:Exception){
            e.printStackTrace()
            return@withContext if (e is CancellationException){
                MDataResult.Failure(MCancellationException())
            }else{
                MDataResult.Failure(e)
            }
        }
    }

    /**
     * Stores a chosen health plan for a customer. The request supplies plan type, supplier,
     * migration and birthdate. The plan supplies its id, holder rate and dependents, plus a
     * flattened copy of itself under dataplan.
     */
    suspend fun saveHealthPlan(clientId: Int,request:FPlanRequest, plan:FResultHealthPlan,location: Location?):MDataResult<String> = withContext(Dispatchers.IO){
        try {
            val raw =  requiredParameters().apply {
                // idcustomer goes in as an Int here, while getEstimates puts it in as a String.
                put("idcustomer", clientId)
                put("idplantype", request.planTypeId.toString())
                put("idplan", plan.id)
                put("idsupplier", request.idsupplier)
                put("migration", request.migration.toString())
                put("birthdate", request.birthdate)
                put("rateholder", plan.rateMonthHolder)
                // Dependents are read from the plan rather than the request, and no -1 value is
                // used: a plan without dependents sends an empty list.
                put("dependents", parseDependentPlanToRaw(plan.dependents))
                put("dataplan", parseDataPlanToRaw(plan))
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }
            val response = service.saveHealthPlan(raw)
            return@withContext if (response.isSuccessful){
                if (response.code() != 200){
                    MDataResult.Failure(MRemoteException())
                }else{
                    val body = response.body()
                    val status = body?.status
                    if (status != null && status == MResponseStatus.SUCCESS.code){
                        // For this save, the server message itself is the success payload; a null
                        // message becomes an empty string.
                        MDataResult.Success(body.message ?: "")
                    }else if(status != null && status == MResponseStatus.TOKEN_EXPIRED.code){
                        MDataResult.Failure(MTokenRemoteException(body.message))
                    }else{
                        MDataResult.Failure(Exception(body?.message))
                    }
                }
            }else{
                MDataResult.Failure(MRemoteException())
            }
        }catch (e:Exception){
            e.printStackTrace()
            return@withContext if (e is CancellationException){
                MDataResult.Failure(MCancellationException())
            }else{
                MDataResult.Failure(e)
            }
        }
    }

    /**
     * Reduces each plan dependent to two fields, rate converted to text and relation, keeping the
     * input order; an empty input gives an empty list.
     */
    private fun parseDependentPlanToRaw(dependents:List<FDependent>):List<HashMap<String,String>>{
        val list = mutableListOf<HashMap<String,String>>()
        dependents.forEach {
            list.add(hashMapOf("rate" to it.rate.toString(),"relation" to it.relation))
        }
        return list.toList()
    }

    /**
     * Flattens the selected plan into eleven fields for the dataplan key. The map is typed
     * HashMap<String,String>, so id, businessId, maxCoverage and currency are converted with
     * toString, while the remaining values are put as the plan holds them.
     */
    private fun parseDataPlanToRaw(selection:FResultHealthPlan):HashMap<String,String>{
        return hashMapOf(
            "idplan" to selection.id.toString(),
            "idbusiness" to selection.businessId.toString(),
            "plan" to selection.plan,
            "coverdmedications" to selection.coverMedications,
            "ratemonth" to selection.rateMonth,
            "rateanual" to selection.rateAnnual,
            "maxcoverage" to selection.maxCoverage.toString(),
            "currency" to selection.currency.toString(),
            "avgcoverage" to selection.avgCoverage,
            "ratemonthholder" to selection.rateMonthHolder,
            "rateanualholder" to selection.rateAnnualHolder
        )
    }

    /**
     * Asks the server to email the estimate whose id is requestsId, sent under idestimate; on
     * success the result carries the server message. Its catch block neither prints the trace nor
     * translates cancellation, so a cancelled call returns a Failure with the raw exception.
     */
    suspend fun sendRequestEmail(requestsId:String,location: Location?):MDataResult<String> = withContext(Dispatchers.IO){
        try {
            val raw =  requiredParameters().apply {
                put("idestimate", requestsId)
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }
            val response = service.sendRequestEmail(raw)
            return@withContext if (response.isSuccessful){
                if (response.code() != 200){
                    MDataResult.Failure(MRemoteException())
                }else{
                    val body = response.body()
                    val status = body?.status
                    if (status != null && status == MResponseStatus.SUCCESS.code){
                        MDataResult.Success(body.message ?: "")
                    }else if(status != null && status == MResponseStatus.TOKEN_EXPIRED.code){
                        MDataResult.Failure(MTokenRemoteException(body.message))
                    }else{
                        MDataResult.Failure(Exception(body?.message))
                    }
                }
            }else{
                MDataResult.Failure(MRemoteException())
            }
        }catch (e:Exception){
            // No return label is needed: the try/catch is the last expression of the block, so the
            // value of the catch branch becomes the result.
            MDataResult.Failure(e)
        }
    }

    /**
     * Submits a vehicle quote with the owner's contact data and vehicle details. Every argument is
     * passed through as the given string except use, which is put as an Int under the used key. On
     * success the result carries the server message.
     */
    suspend fun saveVehicular(dni:String,names:String,lastName: String,email:String,phone:String,brand:String,model:String,year:String,plate:String,value:String,use: Int,location: Location?):MDataResult<String> = withContext(Dispatchers.IO){
        try {
            val raw =  requiredParameters().apply {
                put("dni", dni)
                put("names", names)
                put("lastname", lastName)
                put("email", email)
                put("phone", phone)
                put("brand", brand)
                put("model", model)
                put("year", year)
                put("plate", plate)
                put("value", value)
                put("used", use)
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }
            val response = service.saveVehicular(raw)
            return@withContext if (response.isSuccessful){
                if (response.code() != 200){
                    MDataResult.Failure(MRemoteException())
                }else{
                    val body = response.body()
                    val status = body?.status
                    if (status != null && status == MResponseStatus.SUCCESS.code){
                        MDataResult.Success(body.message ?: "")
                    }else if(status != null && status == MResponseStatus.TOKEN_EXPIRED.code){
                        MDataResult.Failure(MTokenRemoteException(body.message))
                    }else{
                        MDataResult.Failure(Exception(body?.message))
                    }
                }
            }else{
                MDataResult.Failure(MRemoteException())
            }
        }catch (e:Exception){
            e.printStackTrace()
            return@withContext if (e is CancellationException){
                MDataResult.Failure(MCancellationException())
            }else{
                MDataResult.Failure(e)
            }
        }
    }

    /******************************************************Plans Life **************************************************************/
    suspend fun getCoveragesLife(idPlanType:String,years:String,birthDate:String,location: Location?):MDataListResult<FCoveragesLife> = withContext(Dispatchers.IO){
        // Loads life-plan coverages for a plan type, a term in years and a birth date, each sent
        // as the caller's string; items become FCoveragesLife. It uses getEstimates' early-return
        // ladder but translates cancellation as getProvides does.
        try {
            val raw =  requiredParameters().apply {
                put("idplantype", idPlanType)
                put("years", years)
                put("birthdate", birthDate)
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }

            val response = service.getCoveragesLife(raw)

            if (!response.isSuccessful){
                return@withContext MDataListResult.Failure(MRemoteException())
            }
            if (response.code() != 200){
                return@withContext MDataListResult.Failure(MRemoteException())
            }
            val body = response.body()
            val status = body?.status
            if (status != null &&  status == MResponseStatus.SUCCESS.code){
                val myBody = body.data?.map {
                    it.toCoveragesLife()
                } ?: emptyList()
                return@withContext MDataListResult.Success(myBody)
            }
            if (status != null && status == MResponseStatus.TOKEN_EXPIRED.code){
                return@withContext MDataListResult.Failure(MTokenRemoteException(body.message))
            }
            return@withContext  MDataListResult.Failure(Exception(body?.message))
        }catch (e:Exception){
            e.printStackTrace()
            return@withContext if (e is CancellationException){
                MDataListResult.Failure(MCancellationException())
            }else{
                MDataListResult.Failure(e)
            }
        }
    }

    /**
     * Searches life plans using the insured person's identity, the coverage amount and its term in
     * years. Every argument is sent unchanged as a string, and items map to FResultLifePlan.
     */
    suspend fun searchLifePlan(clientId:String,idPlanType:String,name:String,lastName:String,gender:String,dni:String,coverage:String,yearsCoverage:String,birthDate:String,location: Location?):MDataListResult<FResultLifePlan> = withContext(Dispatchers.IO){
        try {
            val raw =  requiredParameters().apply {
                put("idcustomer", clientId)
                put("idplantype", idPlanType)
                put("name", name)
                put("lastname", lastName)
                put("gender", gender)
                put("dni", dni)
                put("coverage", coverage)
                put("yearscoverage", yearsCoverage)
                put("birthdate", birthDate)
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }

            val response = service.searchLifePlan(raw)

            if (!response.isSuccessful){
                return@withContext MDataListResult.Failure(MRemoteException())
            }
            if (response.code() != 200){
                return@withContext MDataListResult.Failure(MRemoteException())
            }
            val body = response.body()
            val status = body?.status
            if (status != null &&  status == MResponseStatus.SUCCESS.code){
                val myBody = body.data?.map {
                    it.toResultLifePlan()
                } ?: emptyList()
                return@withContext MDataListResult.Success(myBody)
            }
            if (status != null && status == MResponseStatus.TOKEN_EXPIRED.code){
                return@withContext MDataListResult.Failure(MTokenRemoteException(body.message))
            }
            return@withContext  MDataListResult.Failure(Exception(body?.message))
        }catch (e:Exception){
            e.printStackTrace()
            return@withContext if (e is CancellationException){
                MDataListResult.Failure(MCancellationException())
            }else{
                MDataListResult.Failure(e)
            }
        }
    }

    /**
     * Stores a chosen life plan. Customer id, plan type and birth date come from the request; plan
     * id, coverage, term and monthly rate come from the plan. A flattened copy of the plan goes
     * under dataplan.
     */
    suspend fun saveLifePlan(request: FPLifePlanRequest, plan: FResultLifePlan, location: Location?):MDataResult<String> = withContext(Dispatchers.IO){
        try {
            val raw =  requiredParameters().apply {
                // client and productType are nullable. When either is null, the safe call yields
                // null and toString turns it into the text null, which is the value sent; the same
                // holds for the birthdate below.
                put("idcustomer", request.client?.id.toString())
                put("idplantype", request.productType?.id.toString())
                put("idplan", plan.id)
                put("coverage", plan.coverage)
                put("yearscoverage", plan.yearsCoverage)
                put("birthdate", request.client?.dateBirth.toString())
                put("ratemonth", plan.rateMonth)
                put("dataplan", parseDataLifePlanToRaw(plan))
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }
            val response = service.saveLifePlan(raw)
            return@withContext if (response.isSuccessful){
                if (response.code() != 200){
                    MDataResult.Failure(MRemoteException())
                }else{
                    val body = response.body()
                    val status = body?.status
                    if (status != null && status == MResponseStatus.SUCCESS.code){
                        MDataResult.Success(body.message ?: "")
                    }else if(status != null && status == MResponseStatus.TOKEN_EXPIRED.code){
                        MDataResult.Failure(MTokenRemoteException(body.message))
                    }else{
                        MDataResult.Failure(Exception(body?.message))
                    }
                }
            }else{
                MDataResult.Failure(MRemoteException())
            }
        }catch (e:Exception){
            e.printStackTrace()
            return@withContext if (e is CancellationException){
                MDataResult.Failure(MCancellationException())
            }else{
                MDataResult.Failure(e)
            }
        }
    }

    /**
     * Flattens the chosen life plan into twelve string fields for dataplan. id, planType, currency
     * and insuranceCarrierId go through toString because the map holds only strings.
     */
    private fun parseDataLifePlanToRaw(plan: FResultLifePlan):HashMap<String,String>{
        return hashMapOf(
            "idplan" to plan.id.toString(),
            "plantype" to plan.planType.toString(),
            "fullrefundyear" to plan.fullRefundYear,
            "currency" to plan.currency.toString(),
            "fullrefund" to plan.fullRefund,
            "ratemonth" to plan.rateMonth,
            "coverage" to plan.coverage,
            "yearscoverage" to plan.yearsCoverage,
            "plan" to plan.plan,
            "idinsurancecarrier" to plan.insuranceCarrierId.toString(),
            "insurancecarrier" to plan.insuranceCarrier,
            "imginsurancecarrier" to plan.insuranceCarrierImg,
        )
    }

    /**
     * Fetches coverage entries for one plan and coverage type through the getLifeCoverage
     * endpoint. The argument order differs from the key order: planType is sent as idplantype and
     * coverageType as typecoverage. Items map to FLifeCoverageType.
     */
    suspend fun getLifeCoverageType(planId:String,planType:String,coverageType:String,location: Location?):MDataListResult<FLifeCoverageType> = withContext(Dispatchers.IO){
        try {
            val raw =  requiredParameters().apply {
                put("idplan", planId)
                put("typecoverage", coverageType)
                put("idplantype", planType)
                put("lat", getLatitude(location))
                put("long", getLongitude(location))
            }

            val response = service.getLifeCoverage(raw)

            if (!response.isSuccessful){
                return@withContext MDataListResult.Failure(MRemoteException())
            }
            if (response.code() != 200){
                return@withContext MDataListResult.Failure(MRemoteException())
            }
            val body = response.body()
            val status = body?.status
            if (status != null &&  status == MResponseStatus.SUCCESS.code){
                val myBody = body.data?.map {
                    it.toLifeCoverageType()
                } ?: emptyList()
                return@withContext MDataListResult.Success(myBody)
            }
            if (status != null && status == MResponseStatus.TOKEN_EXPIRED.code){
                return@withContext MDataListResult.Failure(MTokenRemoteException(body.message))
            }
            return@withContext  MDataListResult.Failure(Exception(body?.message))
        }catch (e:Exception){
            e.printStackTrace()
            return@withContext if (e is CancellationException){
                MDataListResult.Failure(MCancellationException())
            }else{
                MDataListResult.Failure(e)
            }
        }
    }
}
