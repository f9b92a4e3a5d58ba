/*
 * Runs a question session for exam mode (1) or review mode (2) at level 1 to 3. onCreate reads the
 * launch extras, loads a slice of questions from AllData and moves each correct option into a
 * random slot. It then shows one question per ViewPager page through the inner QAda adapter. In
 * exam mode, QAda's int array records the chosen options and compute scores them; in review mode
 * the correct option is highlighted. On finish, saveData writes the score or reading position into
 * the stored JSON list for that mode and level and returns that list to the caller.
 */
package com.zenrezo.dgh.cractrain.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenrezo.dgh.cractrain.R;
import com.zenrezo.dgh.cractrain.bean.Method;
import com.zenrezo.dgh.cractrain.bean.NumBean;
import com.zenrezo.dgh.cractrain.bean.QBean;
import com.zenrezo.dgh.cractrain.utils.AllData;
import com.zenrezo.dgh.cractrain.utils.SPUtils;
import com.zenrezo.dgh.cractrain.utils.logger.Logger;

import java.util.ArrayList;
import java.util.Random;

public class SubjectActivity extends BaseActivity implements View.OnClickListener{
	private TextView title, tv_sum, back;
	/**
	 * mode, level and count come from the launch intent and default to 0 when an extra is missing.
	 */
	private int level, mode, count;
	/**
	 * One-based index of the last page reached by a page change; it stays 0 if the user never
	 * leaves the first page.
	 */
	private int currentPosition;
	private ViewPager vp;
	private AppCompatButton mLookresult;
	private NumBean numBean;
	private ArrayList<QBean> mList = new ArrayList<>();
	private Button lq, nq;
	private QAda qAda;

	/**
	 * @param activity
	 * @param count
	 *            题目数量
	 * @param mode
	 *            1为模拟考试，2为复习
	 * @param level
	 *            1,2,3分别为A,B,C级
	 */
	public static int show(Activity activity, int count, int mode, int level, NumBean numBean) {
		// Each extra is keyed by a string resource, so initIntent must read the same resource
		// names; the request code is always 0 and so is the return value.
		Intent intent = new Intent(activity, SubjectActivity.class);
		intent.putExtra(activity.getString(R.string.mode), mode);
		intent.putExtra(activity.getString(R.string.level), level);
		intent.putExtra(activity.getString(R.string.count), count);
		intent.putExtra(activity.getString(R.string.numBean), numBean);
		activity.startActivityForResult(intent, 0);
		return 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subject);
		// Order matters: initView needs mode for the result button, getData writes into title from
		// initView, and setData must create qAda before buttonVisibility and sumChangle read its
		// count.
		initIntent();
		initView();
		mList = getData(this, numBean, mode, level);
		setData(mList);
		buttonVisibility();
		sumChangle();
	}

	/**
	 * intent取值
	 */
	private void initIntent() {
		Intent intent = getIntent();
		mode = intent.getIntExtra(getString(R.string.mode), 0);
		level = intent.getIntExtra(getString(R.string.level), 0);
		count = intent.getIntExtra(getString(R.string.count), 0);
		// numBean is not null-checked here, and getData reads its fields right away.
		numBean = (NumBean) intent.getSerializableExtra(getString(R.string.numBean));
	}

	/**
	 * initView
	 */
	private void initView() {
		mLookresult = findViewById(R.id.bt_lookresult);
		title = findViewById(R.id.tv_title);
		tv_sum = findViewById(R.id.tv_sum);
		back = findViewById(R.id.tv_back);
		vp = findViewById(R.id.vp);
		lq = findViewById(R.id.bt_last_q);
		nq = findViewById(R.id.bt_next_q);
		lq.setOnClickListener(this);
		nq.setOnClickListener(this);
		back.setOnClickListener(this);
		mLookresult.setOnClickListener(this);
		mLookresult.setText("结果");
		if (mode == 1)// 模拟考试
			mLookresult.setVisibility(View.VISIBLE);
		else
			mLookresult.setVisibility(View.INVISIBLE);
	}

	/**
	 * 初始化数据
	 */

	private ArrayList<QBean> getData(Context ctx, NumBean bean, int mode, int level) {
		ArrayList<QBean> list = new ArrayList<>();
		int num = bean.num;
		int sum = bean.sum;
		// The start index depends on group size: exam groups hold 30, 50 or 80 questions for
		// levels 1 to 3, review groups always hold 30. For example, level 2 exam with num 2 starts
		// at 2*50-50+1 = 51. bean.sum is passed as the question count, and an unmatched mode or
		// level leaves the list empty.
		if (mode == 1) {
			if (level == 1) {
				int a = (num * 30 - 30 + 1);
				list = AllData.getInstance(ctx).getLocationQ(level, a, sum);
			} else if (level == 2) {
				int b = (num * 50 - 50 + 1);
				list = AllData.getInstance(ctx).getLocationQ(level, b, sum);
			} else if (level == 3) {
				int c = (num * 80 - 80 + 1);
				list = AllData.getInstance(ctx).getLocationQ(level, c, sum);
			}
		} else if (mode == 2) {
			int c = (num * 30 - 30 + 1);
			list = AllData.getInstance(ctx).getLocationQ(level, c, sum);

		}
		ArrayList<QBean> list1 = new ArrayList<>();
		Random r = new Random();
		for (QBean qBean : list) {
			// nextInt(5) yields 0 to 4. On 0 the key stays as loaded. On 1 the key becomes "a"
			// with no swap. On 2 to 4 the option loaded as a swaps with b, c or d, and that slot
			// becomes the key. The beans are changed in place.
			int number = r.nextInt(5);
			String a = qBean.a;
			switch (number) {
			case 1:
				qBean.key = "a";
				break;
			case 2:
				qBean.a = qBean.b;
				qBean.b = a;
				qBean.key = "b";
				break;
			case 3:
				qBean.a = qBean.c;
				qBean.c = a;
				qBean.key = "c";
				break;
			case 4:
				qBean.a = qBean.d;
				qBean.d = a;
				qBean.key = "d";
				break;
			}
			list1.add(qBean);
		}
		String string = "";
		for (QBean qBean : list1) {
			string += "\n" + qBean.key;
		}
		Log.e("正确答案", string);
		// The title is the mode text followed by the level suffix, so both need a matching value
		// to show fully.
		if (mode == 2)
			title.setText(R.string.fuxi);
		else if (mode == 1)
			title.setText(R.string.moni);
		if (level == 1)
			title.append(getString(R.string._a));
		else if (level == 2)
			title.append(getString(R.string._b));
		else if (level == 3)
			title.append(getString(R.string._c));
		return list1;
	}

	private void setData(ArrayList<QBean> list) {
		qAda = new QAda(this, list, mode, level);
		vp.setAdapter(qAda);
		vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// position is zero-based, so the 30th page gives 30; finish compares this value
				// with the list size.
				currentPosition = position + 1;
				sumChangle();
				buttonVisibility();
			}
		});

	}

	/**
	 * 设置上下页button可见性
	 */
	private void buttonVisibility() {
		// The previous button is hidden on the first page and the next button on the last page, so
		// a single question hides both.
		int p = vp.getCurrentItem();
		if (p == 0)
			lq.setVisibility(View.GONE);
		else
			lq.setVisibility(View.VISIBLE);
		if (p == (qAda.getCount()-1))
			nq.setVisibility(View.GONE);
		else
			nq.setVisibility(View.VISIBLE);
	}

	private void sumChangle() {
		// Shows the one-based page over the total, for example item 2 of 10 shows "3/10".
		tv_sum.setText((1 + vp.getCurrentItem()) + "/" + qAda.getCount());
	}

	/**
	 * 计算得分
	 * @param arr
	 *            答案数组
	 * @param qBeans
	 *            数据集合
	 */
	int compute(int[] arr, ArrayList<QBean> qBeans) {
		// arr holds 0 for unanswered and 1 to 4 for options a to d. The key letter maps to 0 to 3,
		// so an answer is right when it equals that index plus one. For example, key "c" gives 2
		// and counts an answer of 3. A key outside a to d leaves -1, so any answer counts as
		// wrong. Only the size of right is returned.
		ArrayList<Integer> right = new ArrayList<>();
		ArrayList<Integer> wrong = new ArrayList<>();
		ArrayList<Integer> norChose = new ArrayList<>();
		for (int position = 0; position < qBeans.size(); position++) {
			String key = qBeans.get(position).key;
			// arr must be at least as long as qBeans; QAda only allocates it in exam mode.
			int rbid = arr[position];
			if (rbid == 0) {
				norChose.add(position + 1);
			} else {
				int i = -1;
				switch (key) {
					case "a":
						i = 0;
						break;
					case "b":
						i = 1;
						break;
					case "c":
						i = 2;
						break;
					case "d":
						i = 3;
						break;
				}
				if (rbid == i + 1)
					right.add(position + 1);
				else
					wrong.add(position + 1);
			}
		}
		return right.size();
	}

	/**
	 * 保存数据
	 * @param mode
	 * @param level
	 * @param numBean
	 * @param progress
	 */
	void saveData(int mode, int level, NumBean numBean, int progress) {
		String json;
		// Review progress lives under train a/b/c and exam results under test a/b/c in the "crac"
		// store; the same key is read here and written back below.
		SPUtils spUtils = new SPUtils(this, "crac");
		int num = numBean.num;// 序号
		ArrayList<NumBean> numbers = new ArrayList<>();
		if (mode == 2) {
			switch (level) {
			case 1:
				numbers = Method.string2Num(spUtils.getString("traina"));
				break;
			case 2:
				numbers = Method.string2Num(spUtils.getString("trainb"));
				break;
			case 3:
				numbers = Method.string2Num(spUtils.getString("trainc"));
				break;
			}
		}
		if (mode == 1) {
			switch (level) {
			case 1:
				numbers = Method.string2Num(spUtils.getString("testa"));
				break;
			case 2:
				numbers = Method.string2Num(spUtils.getString("testb"));
				break;
			case 3:
				numbers = Method.string2Num(spUtils.getString("testc"));
				break;
			}
		}
		ArrayList<NumBean> mList = new ArrayList<>();
		for (NumBean bean : numbers) {
			// Only the entry whose num matches this session gets the new read value; all others
			// are copied unchanged, so the list keeps its order and length.
			if (bean.num == num) {
				bean.read = progress;// 最新进度
				mList.add(bean);
			} else
				mList.add(bean);
		}
		json = Method.object2String(mList);
		// If mode or level matches no case, nothing is written, but the result intent still
		// carries the JSON of the empty list.
		if (mode == 2) {
			switch (level) {
			case 1:
				spUtils.putString("traina", json);
				break;
			case 2:
				spUtils.putString("trainb", json);
				break;
			case 3:
				spUtils.putString("trainc", json);
				break;
			}
		}
		if (mode == 1) {
			switch (level) {
			case 1:
				spUtils.putString("testa", json);
				break;
			case 2:
				spUtils.putString("testb", json);
				break;
			case 3:
				spUtils.putString("testc", json);
				break;
			}
		}
		Intent intent = new Intent();
		// The list travels back under the extra name "lsit" with RESULT_CANCELED, so the caller
		// must read that exact name regardless of result code.
		intent.putExtra("lsit", json);
		setResult(RESULT_CANCELED, intent);
	}

	/**
	 * Saves before finishing, so that setResult still reaches the caller and the list, which
	 * resumes before this screen is destroyed, reads the new progress.
	 */
	@Override
	public void finish() {
		// Exam mode saves the score only when the last page was reached through a page change, for
		// example position 29 of 30 questions. Review mode always saves the one-based position,
		// which is 0 if the user never swiped.
		if (mode == 1) {
			if (currentPosition == mList.size()) {
				int score = compute(qAda.getArr(), mList);
				saveData(mode, level, numBean, score);
			}
		} else if (mode == 2)
			saveData(mode, level, numBean, currentPosition);
		super.finish();
	}

	/**
	 * view点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_lookresult:
			// The result button is only visible in exam mode, so arr is allocated when this branch
			// runs.
			int score = compute(qAda.getArr(), mList);
			new AlertDialog.Builder(this).setMessage("答对:" + score + "个").setPositiveButton("确定", null)
					.create().show();
			break;
		case R.id.bt_last_q:
			selectQ(true);
			break;
		case R.id.bt_next_q:
			selectQ(false);
			break;
		case R.id.tv_back:
			finish();
			break;
		}
	}

	/**
	 * 上下页选择
	 * @param isLast
	 *            上一页
	 */
	private void selectQ(boolean isLast) {
		if (vp != null) {
			if (isLast)
				vp.setCurrentItem(vp.getCurrentItem() - 1);
			else
				vp.setCurrentItem(vp.getCurrentItem() + 1);
		}
		buttonVisibility();
	}

	class QAda extends PagerAdapter {
		private Context context;
		private ArrayList<QBean> list;
		private int level, mode;
		private int[] arr;

		int[] getArr() {
			return arr;
		}

		QAda(Context context, ArrayList<QBean> mList, int mode, int level) {
			super();
			this.context = context;
			this.list = mList;
			this.mode = mode;
			this.level = level;
			// arr stays null in review mode, so exam-only code paths are the only ones that read
			// it.
			if (mode == 1)
				arr = new int[mList.size()];
			Logger.d("数据个数" + mList.size());
		}

		@Override
		public int getCount() {

			return list.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			container.removeView((View) object);

		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// ViewPager destroys off-screen pages and rebuilds them here, so the saved choice in
			// arr must be restored on every rebuild.
			View view = View.inflate(context, R.layout.qitem, null);
			TextView tv_q = view.findViewById(R.id.tv_q);
			ImageView iv = view.findViewById(R.id.iv);
			AppCompatRadioButton rb_a = view.findViewById(R.id.rb_a);
			AppCompatRadioButton rb_b = view.findViewById(R.id.rb_b);
			AppCompatRadioButton rb_c = view.findViewById(R.id.rb_c);
			AppCompatRadioButton rb_d = view.findViewById(R.id.rb_d);
			RadioGroup rg = view.findViewById(R.id.rg);
			QBean qBean = list.get(position);
			int id = qBean.num;
			String key = qBean.key;
			if (qBean.hasImg) {
				iv.setVisibility(View.VISIBLE);
				// The image is looked up by resource name built from the question's num.
				iv.setBackgroundResource(Method.getResourceByReflect("lk0" + id));
			} else
				iv.setVisibility(View.GONE);
			SpannableString span = new SpannableString("问题 : " + qBean.q);
			// Colors the first four characters, the "问题 :" label, and leaves the question text in
			// the default color.
			span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4081")), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			tv_q.setText(span);
			String a = getString(R.string.a_) + qBean.a;
			String b = getString(R.string.b_) + qBean.b;
			String c = getString(R.string.c_) + qBean.c;
			String d = getString(R.string.d_) + qBean.d;
			rb_a.setText(a);
			rb_b.setText(b);
			rb_c.setText(c);
			rb_d.setText(d);
			if (mode == 1) {// 考试需要存储答案
				// The saved choice is checked before the listener is attached, so restoring it
				// does not go through the listener.
				switch (arr[position]) {
				case 1:
					rg.check(R.id.rb_a);
					break;
				case 2:
					rg.check(R.id.rb_b);
					break;
				case 3:
					rg.check(R.id.rb_c);
					break;
				case 4:
					rg.check(R.id.rb_d);
					break;
				}
				rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Maps the checked radio id to 1 to 4, the same encoding compute decodes.
						switch (checkedId) {
						case R.id.rb_a:
							arr[position] = 1;
							break;
						case R.id.rb_b:
							arr[position] = 2;
							break;
						case R.id.rb_c:
							arr[position] = 3;
							break;
						case R.id.rb_d:
							arr[position] = 4;
							break;
						}
					}
				});
			} else if (mode == 2) {
				// Review pages drop the radio circles and only enlarge and color the correct
				// option, so no answer is recorded.
				rb_a.setButtonDrawable(null);
				rb_b.setButtonDrawable(null);
				rb_c.setButtonDrawable(null);
				rb_d.setButtonDrawable(null);
				int color = ContextCompat.getColor(SubjectActivity.this, R.color.colorAccent);
				switch (key) {
				case "a":
					rb_a.setTextColor(color);
					rb_a.setTextSize(20);
					break;
				case "b":
					rb_b.setTextColor(color);
					rb_b.setTextSize(20);
					break;
				case "c":
					rb_c.setTextColor(color);
					rb_c.setTextSize(20);
					break;
				case "d":
					rb_d.setTextColor(color);
					rb_d.setTextSize(20);
					break;
				}
			}
			container.addView(view);
			return view;
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {

			// instantiateItem returns the page view itself as the key, so identity comparison is
			// enough.
			return view == o;
		}

	}
}
