package com.ixtevo.v1.mcore.components.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ixtevo.v1.mcore.components.calendar.models.MCDay
import com.ixtevo.v1.mcore.components.databinding.LayoutCalendarBinding
import com.ixtevo.v1.mcore.core.extensions.mFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CalendarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var _binding: LayoutCalendarBinding? = null
    /**
     * This is non-null from init onward because the binding is inflated there.
     */
    private val binding get() = _binding!!
    private var mDay: MCDay? = null
    private var mDaySelected : MCDay? = null
    private var mListDay: MutableList<MCDay> = ArrayList()
    private var mListEvents: List<MCDay> = ArrayList()
    private val mCalendar: Calendar = Calendar.getInstance()
    private var mCalendarPikerListener: MCCalendarPikerListener? = null
    /**
     * This is used as the number of columns per row, one per weekday.
     */
    private val mNumberRows = 7

    private var mValidationDate = 0
    private var mBackgroundUnSelected : Int? = null
    private var mBackgroundDefault : Int? = null
    private var mBackgroundSelected : Int? = null
    private var mColorTextUnSelected : Int? = null
    private var mColorTextSelected : Int? = null
    private var mColorTextNameWeek : Int? = null
    private var mLisWeekday: MutableList<String> = mutableListOf("D","L","M","M","J","V","S")

    companion object{
        const val VALIDATEYYYMMDD = 0
        const val VALIDATEMMDD = 1
    }

    init {
        // The inflated layout is attached to this view directly.
        _binding = LayoutCalendarBinding.inflate(LayoutInflater.from(context), this, true)
        mListDay = getDays(mCalendar.time)
        loadItems(updateListDayEvents(mListDay))
        loadWeekdays(mLisWeekday)
    }

    /**
     * The color setters only store values, and these apply when DayLayout views are created. Call
     * this after them to redraw with the new colors.
     */
    fun setUp() {
        loadItems(updateListDayEvents(mListDay))
        loadWeekdays(mLisWeekday)
    }

    private fun loadItems(data: MutableList<MCDay>) {

        // Eliminamos el contenido de la vista para evitar duplicados
        binding.lyContentDay.removeAllViews()
        /*
         * Dividimos la logica en dos partes:
         * 1. Primero las filas enteras (f)
         * 2. Segundo la fila incompleta con el residuo (r) de columnas.
         */
        val rows = data.size / mNumberRows
        // For example, 31 days plus 3 blank cells gives 34 cells: rows = 4 full weeks and
        // remainder = 6.
        val remainder = data.size % mNumberRows

        //todo --- Calculamos el ancho dinamicamente
        //todo ---- Weight Sum -> 1f = 100% (7 dias).
        val params = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT, 1f
        )

        //todo --- Para las columnas vacias
        val paramsEmpty = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT, 1f
        )
        //todo --- index para el objeto MCDay 0 .. N
        var index = 0

        //todo --- Las filas con el contenido completo (7 columnas).
        for (i in 0 until rows) {

            //todo --- Creamos la fila horizontal
            val row = LinearLayout(context)
            row.orientation = LinearLayout.HORIZONTAL

            //todo --- Dentro de cada fila de agregan las columnas
            for (j in 0 until mNumberRows) {

                val dayLayout = DayLayout(context)
                // Every cell has width 0 and weight 1, so the seven cells of a row share its width
                // equally.
                dayLayout.layoutParams = params

                mBackgroundDefault?.run { dayLayout.setBackgroundDefault(this)}
                mBackgroundSelected?.run { dayLayout.setBackgroundSelected(this)}
                mBackgroundUnSelected?.run { dayLayout.setBackgroundUnSelected(this)}
                mColorTextSelected?.run { dayLayout.setTextColorSelected(this)}
                mColorTextUnSelected?.run { dayLayout.setTextColorUnSelected(this)}

                //todo --- Seteamos el objeto y su lambda para cuando se seleccione el dia.
                dayLayout.loadData(data[index], loadSelectedDay())

                //todo --- Se agrega el dia dentro de la fila
                row.addView(dayLayout)

                //todo --- Se incrementa el index
                index++

            }

            binding.lyContentDay.addView(row)

        }

        // This is 7 when remainder is 0, but it is only used when the last row is partial. For 34
        // cells, one empty column pads the last row.
        val dif = mNumberRows - remainder

        //todo --- Las filas que contengan menos de 7 (Columnas Incompletas)
        if (remainder >= 1) {

            val rowLast = LinearLayout(context)
            rowLast.orientation = LinearLayout.HORIZONTAL

            //todo --- Dentro de cada fila de agregan las columnas
            for (j in 0 until remainder) {

                val dayLayout = DayLayout(context)
                dayLayout.layoutParams = params
                this.mBackgroundDefault?.run { dayLayout.setBackgroundDefault(this) }
                this.mBackgroundSelected?.run { dayLayout.setBackgroundSelected(this) }
                this.mBackgroundUnSelected?.run { dayLayout.setBackgroundUnSelected(this) }
                this.mColorTextSelected?.run { dayLayout.setTextColorSelected(this) }
                this.mColorTextUnSelected?.run { dayLayout.setTextColorUnSelected(this) }

                //todo --- Seteamos el objeto y su lambda para cuando se seleccione el dia.
                dayLayout.loadData(data[index], loadSelectedDay())

                //todo --- Se agrega el dia dentro de la fila
                rowLast.addView(dayLayout)

                //todo --- Se incrementa el index
                index++
            }

            // Columnas vacias para completar la fila: dif = 7 - remainder
            for (i in 0 until dif) {
                val column = View(context)
                // Empty columns take the same weight as day cells, so a partial last row keeps its
                // columns aligned with the full rows.
                column.layoutParams = paramsEmpty
                rowLast.addView(column)
            }

            binding.lyContentDay.addView(rowLast)

        }//todo --- .END
    }

    //todo --- Callback cuando se selecciona una fecha.
    private fun loadSelectedDay() : (day: MCDay) -> Unit = {
        //prevent doble click
        if (mDay != it) {
            mDay = it
            mCalendarPikerListener?.onSelectedDate(it)
            for (i in 0 until binding.lyContentDay.childCount) {
                val linearLayout: View = binding.lyContentDay.getChildAt(i)
                if (linearLayout is LinearLayout) {
                    for (follow in 0 until linearLayout.childCount) {
                        val view: View = linearLayout.getChildAt(follow)
                        if (view is DayLayout) {
                            // Days are matched by dia alone, which is unique among the real days
                            // of the shown month. Blank cells have -1 and are never matched by a
                            // real day.
                            view.setSelectedDay(view.getItemDay().dia == it.dia)
                        }
                    }
                }
            }
        }
    }

    //todo --- Dias del mes de la fecha recibida.
    private fun getDays(date: Date): MutableList<MCDay> {

        //todo --- Seteamos el calendar con la fecha objeto receptada
        val cal = Calendar.getInstance()
        cal.time = date

        //todo --- Obtenemos el ultimos dia actual pero del mes que se recepta
        val numDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH)

        //todo --- Obtenemos el dia de la semana del primer dia del mes, en base a esto, se agregan los dias vacios
        val first = firstDayOfMonth(date)[Calendar.DAY_OF_WEEK]

        val listFfakeDays: MutableList<MCDay> = ArrayList()

        // Leading blank cells put day 1 under its weekday label. DAY_OF_WEEK runs from 1 for
        // Sunday to 7 for Saturday, so a month starting on Wednesday (4) gets three blank cells
        // with dia -1. All blank cells share the same cal instance.
        for (index in 1 until first) {
            listFfakeDays.add(
                MCDay(
                    -1,
                    false,
                    false,
                    cal
                )
            )
        }

        //todo --- Agregamos los dias reales del mes.
        for (i in 1..numDays) {

            //todo --- Obtenemos el calendar para crear el objeto y cuando se seleccione lo
            //todo --- devuelva para usarlo donde se implemente el componente
            val mcalendar = this.listDate(i, date)

            // Each date keeps the time of day of mCalendar, and month steps never change that
            // time. So compareTo only returns 0 for the same year, month and day as the held
            // selection.
            if (mDay != null) {
                if (mDay?.calendar?.compareTo(mcalendar) == 0) { // compareTo 0 equals
                    listFfakeDays.add(MCDay(i, true, true, mcalendar))
                } else {
                    listFfakeDays.add(MCDay(i, true, false, mcalendar))
                }
            } else {
                //todo --- Solo el dia actual se crea seleccionado.
                val calendar = getcalendar()
                if (mcalendar[Calendar.DAY_OF_MONTH] == calendar[Calendar.DAY_OF_MONTH]
                    && mcalendar[Calendar.MONTH] == calendar[Calendar.MONTH]
                    && mcalendar[Calendar.YEAR] == calendar[Calendar.YEAR]
                ) {
                    val today = MCDay(mcalendar[Calendar.DAY_OF_MONTH], true, true, mcalendar)
                    mDay = today
                    listFfakeDays.add(today)
                } else {
                    listFfakeDays.add(MCDay(mcalendar[Calendar.DAY_OF_MONTH], true, false, mcalendar))
                }
            }
        }

        return listFfakeDays
    }

    //todo --- Date
    private fun listDate(day: Int, date: Date): Calendar {
        val cal = Calendar.getInstance()
        cal.time = date
        // Only the day changes; year, month and time of day come from date.
        cal[Calendar.DAY_OF_MONTH] = day
        return cal
    }

    //todo --- Current Date
    private fun getcalendar(): Calendar {
        return Calendar.getInstance()
    }

    //todo --- Day Now Selected.
    fun getItemDefault() : MCDay? {
        return mDay
    }

    private fun firstDayOfMonth(date: Date): Calendar {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.set(Calendar.DAY_OF_MONTH, 1)
        return cal
    }

    fun toSimpleString(date: Date): String {
        val fmt = SimpleDateFormat("MMMM : yyy")
        return fmt.mFormat(date).toString()
    }

    //todo --- Setear el listener para escuchar el evento cuando se selecciona una fecha
    fun setListener(listener: MCCalendarPikerListener) {
        this.mCalendarPikerListener = listener
    }

    //todo --- Avanzar siguiente mes
    fun nextMonth(updateHeader: (String) -> Unit) {
        // Adding a month keeps the year in step, for example December + 1 gives January of the
        // next year. The day of month may be clamped, but getDays resets it for each cell.
        mCalendar.add(Calendar.MONTH, 1)
        mListDay = getDays(mCalendar.time)
        loadItems(updateListDayEvents(mListDay))
        updateHeader(toSimpleString(mCalendar.time).capitalize())
    }

    //todo --- Avanzar mes anterior
    fun backMonth(updateHeader: (String) -> Unit) {
        mCalendar.add(Calendar.MONTH, -1)
        mListDay = getDays(mCalendar.time)
        loadItems(updateListDayEvents(mListDay))
        updateHeader(toSimpleString(mCalendar.time).capitalize())
    }

    //todo --- Mes actual
    fun currentMonthLabel() : String {
        return toSimpleString(mCalendar.time).capitalize()
    }

    // Mes actual
    fun currentMonth() : Int {
        // Calendar.MONTH is zero-based, so January is 0.
        return mCalendar[Calendar.MONTH]
    }

    /**
     * The labels go in grid order starting on Sunday. They are stored for later calls to
     * loadWeekdays and also applied to the label views already shown.
     */
    fun setTitleWeek(d : String , l: String , m: String , mi: String , j: String , v: String , s: String) {
        mLisWeekday = arrayOf(d,l,m,mi,j,v,s).toMutableList()

        for (i in 0 until binding.lyWeekdays.childCount) {
            val itemWeek = binding.lyWeekdays.getChildAt(i)
            if (itemWeek is NameDayWeekLayout) {
                itemWeek.setTitle(when(i) {
                    0 -> d
                    1 -> l
                    2 -> m
                    3 -> mi
                    4 -> j
                    5 -> v
                    6 -> s
                    else -> ""
                })
            }
        }

    }

    //todo --- Dias de la semana.
    private fun loadWeekdays(lisWeekday : List<String>) {
        binding.lyWeekdays.removeAllViews()
        val params = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT, 1f
        )
        lisWeekday.forEachIndexed { index, week ->
            if (index in 0..6) {
                val weekLayout = NameDayWeekLayout(context)
                weekLayout.layoutParams = params
                weekLayout.loadData(week)
                this.mColorTextNameWeek?.run { weekLayout.setTextColor(this) }
                binding.lyWeekdays.addView(weekLayout)
            }
        }
    }

    //todo --- Update day event
    private fun updateListDayEvents(data: MutableList<MCDay>): MutableList<MCDay> {
        // With no events, the hasEvent values set when each MCDay was built stay as they are.
        if (mListEvents.isNotEmpty()) {
            data.forEach {
                it.hasEvent = this.getEvent(it.calendar)
            }
        }
        return data
    }

    private fun getEvent(calendar: Calendar?): Boolean {

            return if (calendar != null) {
                // With VALIDATEMMDD the year is ignored, so an event on 5 March marks 5 March in
                // every year shown. Otherwise day, month and year must all match.
                mListEvents.any { it.calendar != null &&
                        calendar[Calendar.DAY_OF_MONTH] == it.calendar!![Calendar.DAY_OF_MONTH]
                        && calendar[Calendar.MONTH] == it.calendar!![Calendar.MONTH]
                    && (mValidationDate == CalendarLayout.VALIDATEMMDD || calendar[Calendar.YEAR] == it.calendar!![Calendar.YEAR])
                }
            } else false
    }

    fun setListEvents(list : List<MCDay>) {
        // Clearing mDay lets today be selected again when the days are rebuilt. Events are stored
        // before updateListDayEvents so the new list is the one checked.
        this.mDay = null
        this.mListDay = this.getDays(mCalendar.time)
        this.mListEvents = list
        loadItems(updateListDayEvents(this.mListDay))
    }

    fun setTypeValidation(type:Int) {
        mValidationDate = type
    }
    //todo --- Los setter de los colores con los que cambian los componentes hijos DayLayout.
    fun setBackgroundDefault(intDrawable: Int) { mBackgroundDefault = intDrawable }
    fun setBackgroundSelected(intDrawable: Int) { mBackgroundSelected = intDrawable }
    fun setBackgroundUnSelected(intDrawable: Int) { mBackgroundUnSelected = intDrawable }
    fun setTextColorSelected(intColor:Int) { mColorTextSelected = intColor}
    fun setTextColorUnSelected(intColor:Int) { mColorTextUnSelected = intColor}
    fun setTextColorNameWeek(intColor:Int) { mColorTextNameWeek = intColor}

}
