"""Layout analysis for tools/gen-res.py: which views each layout needs, of which types, from
what the code reads (findViewById, ButterKnife, BaseViewHolder, the *BindingImpl classes and the
binding fields that the code uses)."""
import glob
import os
import re

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')

_cache = {}


def read(p):
    if p not in _cache:
        _cache[p] = open(p, encoding='utf-8', errors='replace').read()
    return _cache[p]


_TOK = re.compile(r'"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])*\'|//[^\n]*|/\*.*?\*/', re.S)


def strip_comments(t):
    return _TOK.sub(lambda m: m.group(0) if m.group(0)[0] in '"\'' else ' ', t)


FILES = {}      # simple class name -> [paths]
for p in glob.glob(SRC + '/**/*.java', recursive=True):
    if re.search(r'\.\d\.java$', p):
        continue
    FILES.setdefault(os.path.basename(p)[:-5], []).append(p)


def code(p):
    key = ('code', p)
    if key not in _cache:
        _cache[key] = strip_comments(read(p))
    return _cache[key]


def package_of(p):
    m = re.search(r'^\s*package\s+([\w.]+)\s*;', code(p), re.M)
    return m.group(1) if m else ''


def imports(p):
    key = ('imp', p)
    if key not in _cache:
        d = {}
        for m in re.finditer(r'^\s*import\s+([\w.]+)\.(\w+)\s*;', code(p), re.M):
            d[m.group(2)] = m.group(1) + '.' + m.group(2)
        _cache[key] = d
    return _cache[key]


# ------------------------------------------------------------------ view classes

WIDGET = set('''View ViewGroup TextView EditText Button ImageView ImageButton CheckBox RadioButton RadioGroup
Switch ToggleButton ProgressBar SeekBar RatingBar Spinner ListView GridView ScrollView HorizontalScrollView
LinearLayout RelativeLayout FrameLayout TableLayout TableRow GridLayout AbsoluteLayout ViewFlipper ViewSwitcher
ViewAnimator ImageSwitcher TextSwitcher CheckedTextView Chronometer DatePicker TimePicker NumberPicker
CalendarView VideoView ExpandableListView AutoCompleteTextView MultiAutoCompleteTextView Space
SurfaceView TextureView ViewStub WebView CompoundButton AdapterView AbsListView QuickContactBadge
TextClock'''.split())
KNOWN_FQN = {
    'RecyclerView': 'androidx.recyclerview.widget.RecyclerView',
    'ViewPager': 'androidx.viewpager.widget.ViewPager',
    'ViewPager2': 'androidx.viewpager2.widget.ViewPager2',
    'Toolbar': 'androidx.appcompat.widget.Toolbar',
    'SwitchCompat': 'androidx.appcompat.widget.SwitchCompat',
    'AppCompatTextView': 'androidx.appcompat.widget.AppCompatTextView',
    'AppCompatImageView': 'androidx.appcompat.widget.AppCompatImageView',
    'AppCompatCheckBox': 'androidx.appcompat.widget.AppCompatCheckBox',
    'AppCompatEditText': 'androidx.appcompat.widget.AppCompatEditText',
    'AppCompatSpinner': 'androidx.appcompat.widget.AppCompatSpinner',
    'AppCompatSeekBar': 'androidx.appcompat.widget.AppCompatSeekBar',
    'AppCompatButton': 'androidx.appcompat.widget.AppCompatButton',
    'SwipeRefreshLayout': 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout',
    'DrawerLayout': 'androidx.drawerlayout.widget.DrawerLayout',
    'ConstraintLayout': 'androidx.constraintlayout.widget.ConstraintLayout',
    'CoordinatorLayout': 'androidx.coordinatorlayout.widget.CoordinatorLayout',
    'CardView': 'androidx.cardview.widget.CardView',
    'NestedScrollView': 'androidx.core.widget.NestedScrollView',
    'TabLayout': 'com.google.android.material.tabs.TabLayout',
    'NavigationView': 'com.google.android.material.navigation.NavigationView',
    'BottomNavigationView': 'com.google.android.material.bottomnavigation.BottomNavigationView',
    'AppBarLayout': 'com.google.android.material.appbar.AppBarLayout',
    'FloatingActionButton': 'com.google.android.material.floatingactionbutton.FloatingActionButton',
    'TextInputLayout': 'com.google.android.material.textfield.TextInputLayout',
    'TextInputEditText': 'com.google.android.material.textfield.TextInputEditText',
    'WebView': 'android.webkit.WebView',
}
VIEW_SUPER = {}   # project class fqn -> (super simple name, path)


def class_fqn(simple, p):
    """Fully qualified name of a type named in file p, or None."""
    simple = simple.split('<')[0].strip()
    if '.' in simple:
        return simple
    imp = imports(p)
    if simple in imp:
        return imp[simple]
    if simple in WIDGET:
        return 'android.webkit.WebView' if simple == 'WebView' else (
            'android.view.' + simple if simple in ('View', 'ViewGroup', 'SurfaceView', 'TextureView', 'ViewStub') else 'android.widget.' + simple)
    pkg = package_of(p)
    for q in FILES.get(simple, []):
        if package_of(q) == pkg:
            return pkg + '.' + simple
    if simple in KNOWN_FQN:
        return KNOWN_FQN[simple]
    # a nested class of this file
    if re.search(r'class\s+%s\b' % simple, code(p)):
        return None
    return None


def project_file(fqn):
    if not fqn:
        return None
    simple = fqn.split('.')[-1]
    for q in FILES.get(simple, []):
        if package_of(q) + '.' + simple == fqn:
            return q
    return None


def superclass(fqn):
    p = project_file(fqn)
    if not p:
        return None
    m = re.search(r'class\s+%s\b(?:\s*<[^{]*?>)?\s+extends\s+([\w.]+)' % re.escape(fqn.split('.')[-1]), code(p))
    if not m:
        return None
    return class_fqn(m.group(1), p)


def is_view_class(fqn, depth=0):
    if not fqn or depth > 8:
        return False
    if fqn.startswith(('android.view.', 'android.widget.', 'android.webkit.WebView', 'androidx.', 'com.google.android.material.')):
        return not fqn.endswith(('Binding', 'Adapter', 'Helper', 'Manager', 'LayoutParams'))
    return is_view_class(superclass(fqn), depth + 1)


def is_viewgroup(fqn, depth=0):
    if not fqn or depth > 8:
        return False
    simple = fqn.split('.')[-1]
    if simple in ('LinearLayout', 'RelativeLayout', 'FrameLayout', 'ConstraintLayout', 'CoordinatorLayout',
                  'CardView', 'TableLayout', 'TableRow', 'GridLayout', 'RadioGroup', 'ViewGroup',
                  'ScrollView', 'HorizontalScrollView', 'NestedScrollView', 'DrawerLayout', 'AppBarLayout',
                  'Toolbar', 'TextInputLayout', 'SwipeRefreshLayout', 'ViewFlipper', 'ViewAnimator',
                  'NavigationView', 'TabLayout'):
        return True
    if fqn.startswith(('android.', 'androidx.', 'com.google.')):
        return False
    return is_viewgroup(superclass(fqn), depth + 1)


def holds_children(fqn):
    """Whether XML children may go into a view of this class."""
    if not is_viewgroup(fqn):
        return False
    simple = fqn.split('.')[-1]
    if simple in ('TabLayout', 'NavigationView', 'SwipeRefreshLayout', 'DrawerLayout'):
        return False
    # project view groups that build their own children
    if not fqn.startswith(('android.', 'androidx.', 'com.google.')):
        return False
    return True


def single_child(fqn):
    return fqn.split('.')[-1] in ('ScrollView', 'HorizontalScrollView', 'NestedScrollView', 'CardView')


def has_xml_ctor(fqn):
    p = project_file(fqn)
    if not p:
        return True
    simple = fqn.split('.')[-1]
    return bool(re.search(r'\b%s\s*\(\s*(?:final\s+)?(?:@\w+\s+)?Context\s+\w+\s*,\s*(?:@\w+\s+)?(?:final\s+)?AttributeSet\b' % simple, code(p)))


# ------------------------------------------------------------------ variables and their types

DECL = re.compile(r'(?<![\w.])((?:[A-Z]\w*\.)*[A-Z]\w*)(?:\s*<[^;=(){}]*?>)?(?:\[\])?\s+(\w+)\s*(?=[;=,):])')


def var_types(p):
    key = ('vars', p)
    if key not in _cache:
        d = {}
        for m in DECL.finditer(code(p)):
            t, n = m.group(1), m.group(2)
            if n in ('extends', 'implements', 'instanceof', 'return', 'new'):
                continue
            d.setdefault(n, t)
        _cache[key] = d
    return _cache[key]


# ------------------------------------------------------------------ method -> widget type

METHOD_TYPES = [
    (('setLayoutManager', 'addItemDecoration', 'scrollToPosition', 'smoothScrollToPosition', 'setItemAnimator',
      'addOnScrollListener', 'getLayoutManager', 'setHasFixedSize', 'findViewHolderForAdapterPosition',
      'setNestedScrollingEnabled'), 'androidx.recyclerview.widget.RecyclerView'),
    (('setCurrentItem', 'addOnPageChangeListener', 'getCurrentItem', 'setOffscreenPageLimit',
      'setOnPageChangeListener', 'setPageTransformer'), 'androidx.viewpager.widget.ViewPager'),
    (('setRefreshing', 'setOnRefreshListener', 'isRefreshing', 'setColorSchemeResources'),
     'androidx.swiperefreshlayout.widget.SwipeRefreshLayout'),
    (('openDrawer', 'closeDrawer', 'closeDrawers', 'isDrawerOpen', 'addDrawerListener', 'setDrawerLockMode'),
     'androidx.drawerlayout.widget.DrawerLayout'),
    (('addTab', 'newTab', 'getTabAt', 'setupWithViewPager', 'addOnTabSelectedListener', 'getTabCount',
      'selectTab', 'setTabMode', 'getSelectedTabPosition'), 'com.google.android.material.tabs.TabLayout'),
    (('setNavigationItemSelectedListener',), 'com.google.android.material.navigation.NavigationView'),
    (('loadUrl', 'getSettings', 'setWebViewClient', 'setWebChromeClient', 'canGoBack', 'goBack'), 'android.webkit.WebView'),
    (('setOnSeekBarChangeListener',), 'android.widget.SeekBar'),
    (('setOnItemSelectedListener', 'getSelectedItemPosition', 'getSelectedItem'), 'android.widget.Spinner'),
    (('fullScroll', 'smoothScrollTo'), 'android.widget.ScrollView'),
    (('setOnCheckedChangeListener', 'setChecked', 'isChecked', 'toggle'), 'android.widget.CheckBox'),
    (('setSelection', 'setError', 'addTextChangedListener', 'setInputType', 'selectAll', 'setFilters',
      'setCursorVisible', 'setImeOptions', 'setOnEditorActionListener'), 'android.widget.EditText'),
    (('setText', 'getText', 'setTextColor', 'setHint', 'setTextSize', 'append', 'setGravity', 'setMaxLines',
      'setCompoundDrawables', 'setCompoundDrawablesWithIntrinsicBounds', 'setTypeface', 'getPaint',
      'setSingleLine', 'setEllipsize', 'setMovementMethod', 'setHintTextColor', 'setLines',
      'setCompoundDrawablesRelativeWithIntrinsicBounds', 'setTextAppearance', 'getLineCount', 'setHighlightColor'),
     'android.widget.TextView'),
    (('setImageResource', 'setImageBitmap', 'setImageDrawable', 'setScaleType', 'setImageURI', 'setImageLevel',
      'setColorFilter', 'getDrawable', 'setImageTintList', 'setImageAlpha'), 'android.widget.ImageView'),
    (('setProgress', 'getProgress', 'setMax', 'getMax', 'setIndeterminate', 'setSecondaryProgress'),
     'android.widget.ProgressBar'),
    (('addView', 'removeAllViews', 'getChildAt', 'getChildCount', 'removeView', 'removeViewAt',
      'setOrientation', 'indexOfChild'), 'android.widget.LinearLayout'),
    (('setAdapter', 'getAdapter'), 'androidx.recyclerview.widget.RecyclerView'),
]
VIEW_METHODS = set('''setOnClickListener setVisibility getVisibility setEnabled isEnabled setSelected isSelected
setBackground setBackgroundResource setBackgroundColor setTag getTag setAlpha getWidth getHeight post postDelayed
setOnTouchListener setLayoutParams getLayoutParams requestLayout invalidate getId setClickable setFocusable
startAnimation clearAnimation setOnLongClickListener getContext getLocationOnScreen getLocationInWindow
setPadding getX getY setX setY setRotation setScaleX setScaleY animate setActivated isShown requestFocus
getMeasuredWidth getMeasuredHeight getTop getLeft getBottom getRight measure layout setMinimumHeight
setContentDescription setPressed removeCallbacks getViewTreeObserver setKeepScreenOn performClick
setBackgroundTintList setTranslationX setTranslationY getParent setFocusableInTouchMode setOnFocusChangeListener
hasFocus clearFocus getRootView setElevation setForeground getGlobalVisibleRect getDrawingRect
setDrawingCacheEnabled buildDrawingCache getDrawingCache setLongClickable setSystemUiVisibility
setOnKeyListener getResources getPaddingLeft getPaddingRight getPaddingTop getPaddingBottom
setMinimumWidth isPressed isActivated setOnDragListener bringToFront'''.split())


def _view_method_index():
    key = 'vmi'
    if key not in _cache:
        idx = []
        for simple, paths in FILES.items():
            for p in paths:
                c = code(p)
                if not re.search(r'class\s+%s\b[^{]*\bextends\b' % simple, c):
                    continue
                fqn = package_of(p) + '.' + simple
                if not is_view_class(fqn):
                    continue
                ms = set()
                f = fqn
                for _ in range(6):
                    q = project_file(f)
                    if not q:
                        break
                    ms |= set(re.findall(r'(?:public|protected)\s+[\w<>\[\], ]+?\s+(\w+)\s*\(', code(q)))
                    f = superclass(f)
                idx.append((fqn, ms))
        _cache[key] = idx
    return _cache[key]


def custom_views_with(methods):
    """Project view classes that declare all these methods (or inherit them from project classes)."""
    return [f for f, ms in _view_method_index() if methods <= ms]


def type_from_methods(methods, name=''):
    ms = set(methods)
    custom = ms - VIEW_METHODS - {m for ks, _ in METHOD_TYPES for m in ks}
    if custom:
        cands = custom_views_with(custom)
        if cands:
            cands.sort(key=lambda f: (-_similar(f.split('.')[-1], name), len(f)))
            return cands[0]
    for ks, t in METHOD_TYPES:
        if ms & set(ks):
            if t == 'android.widget.CheckBox' and re.search(r'(?i)switch|^sw', name):
                return 'androidx.appcompat.widget.SwitchCompat'
            if t == 'android.widget.ProgressBar' and re.search(r'(?i)seek', name):
                return 'android.widget.SeekBar'
            if t == 'android.widget.TextView' and (ms & {'getText'}) and re.search(r'(?i)edit|^et|input|pwd|password', name):
                return 'android.widget.EditText'
            return t
    return None


def _similar(a, b):
    a, b = a.lower(), b.lower().replace('_', '')
    return sum(1 for w in re.findall(r'[a-z]{3,}', a) if w in b)


def type_from_name(name):
    n = name.lower()
    rules = [
        (r'^(rv|recycler|recyclerview)|(_rv|recycler|recyclerview|_list|list)$', 'androidx.recyclerview.widget.RecyclerView'),
        (r'^(tv|txt|text)|(_tv|text|title|label|_name|_value|_tips?)$', 'android.widget.TextView'),
        (r'^(iv|img|image|ic)|(_iv|image|img|icon)$', 'android.widget.ImageView'),
        (r'^(et|edit)|(_et|edit|input)$', 'android.widget.EditText'),
        (r'^(btn|button)|(_btn|button)$', 'android.widget.Button'),
        (r'^(cb|checkbox|check)|(_cb|checkbox)$', 'android.widget.CheckBox'),
        (r'^(sw|switch)|(_sw|switch)$', 'androidx.appcompat.widget.SwitchCompat'),
        (r'^(ll|lly|layout)|(_ll|layout|container)$', 'android.widget.LinearLayout'),
        (r'^(rl)|(_rl)$', 'android.widget.RelativeLayout'),
        (r'^(fl)|(_fl|frame)$', 'android.widget.FrameLayout'),
        (r'^(sb|seek)|(seekbar|_sb)$', 'android.widget.SeekBar'),
        (r'^(pb|progress)|(progress|progressbar)$', 'android.widget.ProgressBar'),
        (r'^(vp|viewpager)|(viewpager|pager)$', 'androidx.viewpager.widget.ViewPager'),
        (r'^(sp|spinner)|spinner$', 'android.widget.Spinner'),
        (r'^toolbar$', 'androidx.appcompat.widget.Toolbar'),
        (r'^(sv|scroll)|scrollview$', 'android.widget.ScrollView'),
        (r'^(web)|webview$', 'android.webkit.WebView'),
    ]
    camel = re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', name).lower()
    for pat, t in rules:
        if re.search(pat, camel) or re.search(pat, n):
            return t
    return 'android.view.View'


def more_specific(a, b):
    """Of two types for one view, the one that satisfies both casts (or the more telling)."""
    if not a:
        return b
    if not b or a == b:
        return a
    order = ['android.view.View', 'android.view.ViewGroup', 'android.widget.LinearLayout', 'android.widget.TextView',
             'android.widget.ImageView', 'android.widget.ProgressBar', 'android.widget.CompoundButton',
             'android.widget.CheckBox']
    # a subclass wins over its superclass
    for x, y in ((a, b), (b, a)):
        f = x
        for _ in range(8):
            f = superclass(f) if project_file(f) else KNOWN_SUPER.get(f)
            if not f:
                break
            if f == y:
                return x
    if a in order and b in order:
        return a if order.index(a) > order.index(b) else b
    if a in order:
        return b
    return a


KNOWN_SUPER = {
    'android.widget.EditText': 'android.widget.TextView', 'android.widget.Button': 'android.widget.TextView',
    'android.widget.CheckBox': 'android.widget.CompoundButton', 'android.widget.RadioButton': 'android.widget.CompoundButton',
    'android.widget.CompoundButton': 'android.widget.Button', 'android.widget.TextView': 'android.view.View',
    'androidx.appcompat.widget.SwitchCompat': 'android.widget.CompoundButton',
    'android.widget.Switch': 'android.widget.CompoundButton',
    'android.widget.SeekBar': 'android.widget.ProgressBar', 'android.widget.ProgressBar': 'android.view.View',
    'android.widget.ImageButton': 'android.widget.ImageView', 'android.widget.ImageView': 'android.view.View',
    'android.widget.LinearLayout': 'android.view.ViewGroup', 'android.widget.RelativeLayout': 'android.view.ViewGroup',
    'android.widget.FrameLayout': 'android.view.ViewGroup', 'android.view.ViewGroup': 'android.view.View',
    'android.widget.RadioGroup': 'android.widget.LinearLayout', 'android.widget.ScrollView': 'android.widget.FrameLayout',
    'androidx.appcompat.widget.AppCompatTextView': 'android.widget.TextView',
    'androidx.appcompat.widget.AppCompatImageView': 'android.widget.ImageView',
    'androidx.recyclerview.widget.RecyclerView': 'android.view.ViewGroup',
    'androidx.core.widget.NestedScrollView': 'android.widget.FrameLayout',
    'androidx.cardview.widget.CardView': 'android.widget.FrameLayout',
    'androidx.constraintlayout.widget.ConstraintLayout': 'android.view.ViewGroup',
    'android.widget.CheckedTextView': 'android.widget.TextView',
    'android.widget.AutoCompleteTextView': 'android.widget.EditText',
}


# ------------------------------------------------------------------ ids used by the code

def all_id_refs():
    key = 'allids'
    if key not in _cache:
        s = set()
        for paths in FILES.values():
            for p in paths:
                s |= set(re.findall(r'R\.id\.(\w+)', code(p)))
        _cache[key] = s
    return _cache[key]


def camel(s):
    parts = s.split('_')
    return parts[0] + ''.join(x[:1].upper() + x[1:] for x in parts[1:])


def field_to_id(field):
    for i in sorted(all_id_refs()):
        if camel(i) == field:
            return i
    return re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', field).lower()


# ------------------------------------------------------------------ data-binding classes

def mapper_pairs():
    pairs = {}
    for f in glob.glob(SRC + '/com/dallatia/camviewplus/DataBinderMapperImpl*.java'):
        t = read(f)
        for m in re.finditer(r'"layout/(\w+)_0"\.equals\(tag\)\)\s*\{\s*return new (\w+)\(', t):
            pairs[m.group(1)] = m.group(2)
    return pairs


def binding_class_of(layout):
    return ''.join(w[:1].upper() + w[1:] for w in layout.split('_')) + 'Binding'


def abstract_fields(cls):
    """[(type, name)] of the abstract binding's constructor, in order, or None."""
    ps = FILES.get(cls)
    if not ps:
        return None
    c = code(ps[0])
    m = re.search(r'protected\s+%s\s*\(([^)]*)\)' % cls, c)
    if not m:
        return None
    params = [x.strip() for x in re.split(r',(?![^<]*>)', m.group(1)) if x.strip()]
    out = []
    for prm in params[3:]:
        mm = re.match(r'(?:final\s+)?([\w.<>]+)\s+(\w+)$', prm)
        if mm:
            out.append((class_fqn(mm.group(1), ps[0]) or mm.group(1), mm.group(2)))
    return out


class V:
    def __init__(self, idx=None, typ=None, id=None, tag=None, include=None, parent=None, field=None, inside=None):
        self.idx, self.typ, self.id, self.tag, self.include, self.parent, self.field = idx, typ, id, tag, include, parent, field
        self.inside = inside   # id of the view group it goes in

    def __repr__(self):
        return 'V(%s,%s,%s,%s,%s,p=%s)' % (self.idx, self.typ, self.id, self.tag, self.include, self.parent)


def parse_impl(layout, impl):
    ps = FILES.get(impl)
    if not ps:
        return None
    c = code(ps[0])
    p = ps[0]
    n = re.search(r'mapBindings\([^,]+,[^,]+,\s*(\d+)\s*,', c)
    count = int(n.group(1)) if n else 1
    views = {}
    for m in re.finditer(r'\(\s*([\w.]+)\s*\)\s*bindings\[(\d+)\]', c):
        i = int(m.group(2))
        views.setdefault(i, V(idx=i))
        t = class_fqn(m.group(1), p) or m.group(1)
        views[i].typ = more_specific(views[i].typ, t) if views[i].typ else t
    ids = {int(m.group(2)): m.group(1) for m in re.finditer(r'sViewsWithIds\.put\(\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*,\s*(\d+)\s*\)', c)}
    for m in re.finditer(r'setIncludes\(\s*(\d+)\s*,\s*new String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}', c):
        parent = int(m.group(1))
        idxs = [int(x) for x in re.findall(r'\d+', m.group(3))]
        lays = re.findall(r'R\.layout\.(\w+)', m.group(4))
        for i, l in zip(idxs, lays):
            views.setdefault(i, V(idx=i))
            views[i].include = l
            views[i].parent = parent
    # field names through the abstract constructor's order
    sup = re.search(r'super\(\s*bindingComponent\s*,\s*root\s*,\s*\d+\s*((?:,\s*(?:\([\w.]+\)\s*bindings\[\d+\]|null)\s*)*)\)', c)
    fields = abstract_fields(impl[:-4]) or []
    if sup:
        order = re.findall(r'bindings\[(\d+)\]|null', sup.group(1))
        seq = re.findall(r'(?:\([\w.]+\)\s*bindings\[(\d+)\])|(null)', sup.group(1))
        for k, (i, nul) in enumerate(seq):
            if i and k < len(fields):
                views.setdefault(int(i), V(idx=int(i)))
                views[int(i)].field = fields[k][1]
                if not views[int(i)].typ:
                    views[int(i)].typ = fields[k][0]
    # root field (this.x = (T) bindings[0]) keeps its name
    for m in re.finditer(r'this\.(\w+)\s*=\s*\([\w.]+\)\s*bindings\[(\d+)\]', c):
        i = int(m.group(2))
        if not m.group(1).startswith('mboundView'):
            views.setdefault(i, V(idx=i)).field = views[i].field or m.group(1)
    for i in range(count):
        views.setdefault(i, V(idx=i))
    taken = set(ids.values())
    for i, v in views.items():
        if v.field and i not in ids and field_to_id(v.field) in taken:
            v.field = None
        if v.include:
            v.id = field_to_id(v.field) if v.field else 'include_' + v.include
            continue
        if i in ids:
            v.id = ids[i]
        elif i == 0:
            v.tag = 'layout/%s_0' % layout
            if v.field:
                v.id = field_to_id(v.field)
        else:
            v.tag = 'binding_%d' % i
            if v.field:
                v.id = field_to_id(v.field)
        if not v.typ:
            v.typ = 'android.view.View' if i else 'android.widget.LinearLayout'
        if v.typ and v.typ.endswith('Binding'):
            # an included binding whose include entry was not read
            v.include = v.include or layout_of_binding(v.typ.split('.')[-1])
    if 0 in views and not views[0].tag:
        views[0].tag = 'layout/%s_0' % layout
    return [views[i] for i in sorted(views)]


def layout_of_binding(cls):
    for l, impl in mapper_pairs().items():
        if impl[:-4] == cls or impl == cls + 'Impl':
            return l
    return None


# ------------------------------------------------------------------ binding fields used by the code

def generic_binding_vars(p):
    """Variables of file p typed by a binding type argument of its superclass: {name: BindingClass}."""
    out = {}
    c = code(p)
    m = re.search(r'class\s+\w+\s*(?:<[^{]*?>)?\s+extends\s+(\w+)\s*<([^{]*?)>\s*(?:implements[^{]*)?\{', c)
    if not m:
        return out
    base, args = m.group(1), [a.strip() for a in re.split(r',(?![^<]*>)', m.group(2))]
    for bp in FILES.get(base, []):
        bc = code(bp)
        mm = re.search(r'class\s+%s\s*<(.*?)>\s*(?:extends|implements|\{)' % base, bc, re.S)
        if not mm:
            continue
        tps = [re.match(r'\s*(\w+)', x).group(1) for x in re.split(r',(?![^<]*>)', mm.group(1))]
        for tp, arg in zip(tps, args):
            if arg.endswith('Binding'):
                for name, t in var_types(bp).items():
                    if t == tp:
                        out[name] = arg.split('.')[-1]
    return out


def binding_usage():
    """{BindingClass: {field: {'methods': set, 'subs': {sub: ...}, 'types': set}}} from the code."""
    key = 'busage'
    if key in _cache:
        return _cache[key]
    use = {}

    def note(cls, chain, rest_method, assigned_type):
        d = use.setdefault(cls, {})
        for k, f in enumerate(chain):
            e = d.setdefault(f, {'methods': set(), 'subs': {}, 'types': set()})
            if k == len(chain) - 1:
                if rest_method:
                    e['methods'].add(rest_method)
                if assigned_type:
                    e['types'].add(assigned_type)
            d = e['subs']
    for paths in FILES.values():
        for p in paths:
            c = code(p)
            vt = dict((n, t) for n, t in var_types(p).items() if t.endswith('Binding'))
            vt.update(generic_binding_vars(p))
            if not vt:
                continue
            names = '|'.join(sorted(map(re.escape, vt), key=len, reverse=True))
            for m in re.finditer(r'(?<![\w.])(?:this\.)?(%s)((?:\s*\.\s*[a-z_]\w*\b(?!\s*\())+)(\s*\.\s*(\w+)\s*\()?' % names, c):
                cls = vt[m.group(1)].split('.')[-1]
                chain = re.findall(r'\.\s*(\w+)', m.group(2))
                chain = [x for x in chain]
                if not chain or chain[0].startswith('m') and chain[0][1:2].isupper() and chain[0] not in ('mbound',):
                    # mViewModel etc. are variables, not views
                    if chain and re.match(r'm[A-Z]', chain[0]):
                        continue
                # assigned type: "Type x = var.a.b;"
                before = c[max(0, m.start() - 80):m.start()]
                at = re.search(r'([A-Z][\w.]*)\s+\w+\s*=\s*$', before)
                atype = class_fqn(at.group(1), p) if at else None
                cast = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*$', before)
                if cast:
                    atype = class_fqn(cast.group(1), p) or atype
                note(cls, chain, m.group(4), None if m.group(4) else atype)
    _cache[key] = use
    return use


NOT_VIEWS = set('viewModel model data item handler presenter listener adapter callback activity context fragment'.split())


# ------------------------------------------------------------------ layouts looked up by id

HOLDER_METHODS = {
    'setText': 'android.widget.TextView', 'setTextColor': 'android.widget.TextView', 'setHint': 'android.widget.TextView',
    'setImageResource': 'android.widget.ImageView', 'setImageBitmap': 'android.widget.ImageView',
    'setImageDrawable': 'android.widget.ImageView', 'setChecked': 'android.widget.CheckBox',
    'setProgress': 'android.widget.ProgressBar', 'setMax': 'android.widget.ProgressBar',
    'setOnCheckedChangeListener': 'android.widget.CheckBox', 'setRating': 'android.widget.RatingBar',
}
LOOKUP = r'(?:findViewById|getView|findRequiredView)'


def layout_refs():
    """{layout: [(path, var or None, kind)]}: where each layout is inflated and into what."""
    out = {}
    for paths in FILES.values():
        for p in paths:
            if '/databinding/' in p or 'DataBinderMapperImpl' in p:
                continue
            c = code(p)
            for m in re.finditer(r'R\.layout\.(\w+)', c):
                l = m.group(1)
                stmt_start = max(c.rfind(';', 0, m.start()), c.rfind('{', 0, m.start()), c.rfind('}', 0, m.start())) + 1
                stmt = c[stmt_start:m.start()]
                var, kind = None, 'ref'
                a = re.search(r'(?:^|[\s(])(?:[\w.<>]+\s+)?(\w+)\s*=\s*[^=]*$', stmt)
                if re.search(r'setContentView\s*\(\s*(?:this\s*,\s*)?$', stmt) or re.search(r'\breturn\s*$', stmt):
                    var, kind = 'this', 'main'
                elif re.search(r'\bsuper\s*\(\s*$', stmt):
                    var, kind = 'holder', 'main'
                elif a:
                    var, kind = a.group(1), 'var'
                nm = re.search(r'new\s+([\w.]+)\s*(?:<[^>]*>)?\s*\(\s*$', stmt)
                if nm:
                    kind = 'adapter:' + nm.group(1).split('.')[-1]
                    var = None
                out.setdefault(l, []).append((p, var, kind))
    return out


def ids_in_file(p):
    """[(id, type, var, how)] of the views file p looks up."""
    c = code(p)
    vt = var_types(p)
    out = []
    for m in re.finditer(r'(?:(\w+)\s*\.\s*)?%s\s*\(\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*\)' % LOOKUP, c):
        var, i = m.group(1), m.group(2)
        before = c[max(0, m.start() - 120):m.start()]
        after = c[m.end():m.end() + 60]
        typ = None
        cast = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*\(?\s*$', before)
        if cast:
            typ = class_fqn(cast.group(1), p)
        asg = re.search(r'(?:([A-Z][\w.]*)(?:<[^;=]*?>)?\s+)?(\w+)\s*=\s*(?:\([^)]*\)\s*)?$', before)
        if not typ and asg:
            t = asg.group(1) or vt.get(asg.group(2))
            if t and t not in ('View', 'final'):
                typ = class_fqn(t, p)
            elif asg.group(2):
                # the variable's later uses tell its type
                ms = set(re.findall(r'\b%s\s*\.\s*(\w+)\s*\(' % re.escape(asg.group(2)), c))
                if t != 'View':
                    typ = type_from_methods(ms, asg.group(2))
        if not typ:
            mm = re.match(r'\s*\)?\s*\.\s*(\w+)\s*\(', after)
            if mm and mm.group(1) not in VIEW_METHODS:
                typ = type_from_methods({mm.group(1)}, i)
        out.append((i, typ or 'android.view.View', var, 'find'))
    for m in re.finditer(r'\b(?:add|replace)\(\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*,', c):
        out.append((m.group(1), 'android.widget.FrameLayout', None, 'find'))   # a fragment container
    for m in re.finditer(r'@BindView\(\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*\)\s*(?:@\w+(?:\([^)]*\))?\s+)*(?:(?:public|protected|private|final)\s+)*([\w.]+)(?:<[^>]*>)?\s+(\w+)', c):
        out.append((m.group(1), class_fqn(m.group(2), p) or 'android.view.View', None, 'bind'))
    for m in re.finditer(r'@(?:OnClick|OnLongClick|OnCheckedChanged|OnTextChanged|OnItemClick|OnTouch)\(\s*\{?([^)]*)\)', c):
        kind = m.group(0)[1:m.group(0).index('(')]
        t = {'OnCheckedChanged': 'android.widget.CheckBox', 'OnTextChanged': 'android.widget.EditText',
             'OnItemClick': 'android.widget.ListView'}.get(kind, 'android.view.View')
        for i in re.findall(r'R\.id\.(\w+)', m.group(1)):
            out.append((i, t, None, 'bind'))
    for m in re.finditer(r'(\w+)\s*\.\s*(%s)\s*\(\s*(?:[\w.]*\.)?R\.id\.(\w+)' % '|'.join(list(HOLDER_METHODS) + ['setVisible', 'setGone', 'addOnClickListener', 'setBackgroundRes', 'setBackgroundColor', 'setOnClickListener', 'setEnabled', 'setAlpha', 'addOnLongClickListener', 'setTag', 'setTypeface', 'setNestView']), c):
        if m.group(2) == 'setTag' and not re.search(r'(?i)helper|holder', m.group(1)):
            continue
        out.append((m.group(3), HOLDER_METHODS.get(m.group(2), 'android.view.View'), m.group(1), 'holder'))
    return out


def owner_views():
    """{layout: {id: type}} from the files that inflate each layout."""
    refs = layout_refs()
    per_file = {}
    for l, uses in refs.items():
        for p, var, kind in uses:
            per_file.setdefault(p, []).append((l, var, kind))
            if kind.startswith('adapter:'):
                for q in FILES.get(kind.split(':', 1)[1], []):
                    per_file.setdefault(q, []).append((l, 'holder', 'main'))
    res = {}
    # addItemType(type, R.layout.x, R.id.a, ...): the item's clickable child views
    for paths in FILES.values():
        for p in paths:
            for m in re.finditer(r'R\.layout\.(\w+)\s*((?:,\s*(?:[\w.]*\.)?R\.id\.\w+\s*)+)\)', code(p)):
                for i in re.findall(r'R\.id\.(\w+)', m.group(2)):
                    d = res.setdefault(m.group(1), {})
                    d[i] = more_specific(d.get(i), type_from_name(i) if not i.startswith('rl_') else 'android.widget.RelativeLayout')
    for p, lays in per_file.items():
        found = ids_in_file(p)
        if not found:
            continue
        mains = [l for l, v, k in lays if k == 'main']
        main = mains or [lays[0][0]]
        byvar = {}
        for l, v, k in lays:
            if v and v not in ('this', 'holder'):
                byvar.setdefault(v, []).append(l)
        # ButterKnife.bind(this, view): @BindView ids go to view's layout
        bk = re.search(r'ButterKnife\.bind\(\s*this\s*,\s*(\w+)\s*\)', code(p))
        bind_target = byvar.get(bk.group(1)) if bk else None
        for i, t, var, how in found:
            if how == 'bind' and bind_target:
                targets = bind_target
            elif var in byvar:
                targets = byvar[var]
            else:
                targets = main
            for l in targets:
                d = res.setdefault(l, {})
                d[i] = more_specific(d.get(i), t)
    return res


# ------------------------------------------------------------------ putting it together

def model(layouts):
    """{layout: (root V, [child V])} for each layout name."""
    pairs = mapper_pairs()
    usage = binding_usage()
    owners = owner_views()
    # fields each binding class is known to have, to place the includes that only usage shows
    known = {}
    impls = {}
    for l, impl in pairs.items():
        vs = parse_impl(l, impl)
        impls[l] = vs
        cls = impl[:-4]
        s = set()
        if vs:
            s |= {v.field for v in vs if v.field} | {camel(v.id) for v in vs if v.id}
        s |= {n for _, n in (abstract_fields(cls) or [])}
        s |= set(usage.get(cls, {}))
        known[cls] = s
    layout_cls = {l: impl[:-4] for l, impl in pairs.items()}
    cls_layout = {c: l for l, c in layout_cls.items()}

    def guess_include(field, subs, typ=None):
        if typ and typ.split('.')[-1] in cls_layout:
            return cls_layout[typ.split('.')[-1]]
        if any(len(s) <= 2 for s in subs):
            return None   # obfuscated names tell nothing
        cands = [c for c, s in known.items() if subs and set(subs) <= s]
        if not cands:
            cands = [c for c, s in known.items() if subs and len(set(subs) & s) * 2 >= len(subs)]
        if not cands:
            return None
        cands.sort(key=lambda c: (-_similar(c, field), len(known[c]), c))
        return cls_layout[cands[0]]

    # includes that the Impl or the abstract binding names
    named_inc = {}
    for l, vs in impls.items():
        for v in vs or []:
            if v.include and v.field:
                named_inc.setdefault(layout_cls[l], {})[v.field] = v.include
    for l, cls in layout_cls.items():
        for t_, n in abstract_fields(cls) or []:
            if t_.endswith('Binding') and t_.split('.')[-1] in cls_layout:
                named_inc.setdefault(cls, {})[n] = cls_layout[t_.split('.')[-1]]
    # sub-field uses of includes count as uses of the included binding
    for _ in range(3):
        for cls, fields in list(usage.items()):
            for f, e in list(fields.items()):
                if e['subs']:
                    typ = next(iter(e['types']), None)
                    inc = named_inc.get(cls, {}).get(f) or guess_include(f, list(e['subs']), typ)
                    e['include'] = inc
                    if inc:
                        tgt = usage.setdefault(layout_cls[inc], {})
                        for sf, se in e['subs'].items():
                            te = tgt.setdefault(sf, {'methods': set(), 'subs': {}, 'types': set()})
                            te['methods'] |= se['methods']
                            te['types'] |= se['types']
                            known[layout_cls[inc]].add(sf)

    out = {}
    for l in sorted(layouts):
        cls = layout_cls.get(l)
        if l in pairs and impls.get(l):
            vs = impls[l]
            root, children = vs[0], vs[1:]
        else:
            root = V(idx=0, typ='android.widget.LinearLayout', tag=('layout/%s_0' % l) if l in pairs else None)
            children = []
            for t, n in (abstract_fields(cls) or []) if cls else []:
                if t.endswith('Binding'):
                    children.append(V(typ=None, id=field_to_id(n), include=cls_layout.get(t.split('.')[-1]), parent=0, field=n))
                else:
                    children.append(V(typ=t, id=field_to_id(n), field=n))
        have = {v.id for v in [root] + children if v.id}
        have_fields = {v.field for v in [root] + children if v.field}
        if cls:
            for f, e in sorted(usage.get(cls, {}).items()):
                if f in have_fields or field_to_id(f) in have or f in NOT_VIEWS:
                    if e.get('include') or not e['methods']:
                        continue
                    v = next((x for x in [root] + children if x.field == f or x.id == field_to_id(f)), None)
                    if v and not v.include:
                        t = type_from_methods(e['methods'], f)
                        if t and (v.typ in (None, 'android.view.View')):
                            v.typ = t
                    continue
                if e.get('include'):
                    children.append(V(id=field_to_id(f), include=e['include'], parent=0, field=f))
                else:
                    t = None
                    for x in e['types']:
                        t = more_specific(t, x)
                    t = more_specific(t, type_from_methods(e['methods'], f)) if e['methods'] else t
                    children.append(V(typ=t or type_from_name(f), id=field_to_id(f), field=f))
                have.add(field_to_id(f))
        for i, t in owners.get(l, {}).items():
            v = next((x for x in [root] + children if x.id == i), None)
            if v:
                if not v.include and v.typ in (None, 'android.view.View', 'android.view.ViewGroup'):
                    v.typ = t
                continue
            children.append(V(typ=t, id=i))
        for v in children:
            if not v.include and v.id and v.typ in (None, 'android.view.View'):
                v.typ = type_from_name(v.field or v.id)
        for v in children:
            if v.typ and v.typ.endswith('Binding') and not v.include:
                v.typ = 'android.widget.LinearLayout'
        # title-bar views go into the layout's Toolbar
        bars = [v for v in children if (v.typ or '').endswith('.Toolbar') and not v.include]
        if bars:
            for v in children:
                if v is not bars[0] and v.id and re.match(r'(iv_title|tv_title|title_|iv_back|toolbar_)', v.id) and not v.include and v.idx is None:
                    v.inside = bars[0].id
        # title-bar views first (a stable sort keeps the code's order otherwise)
        children.sort(key=lambda v: 0 if (v.include or '').startswith('toolbar') or (
            v.idx is None and v.id and re.search(r'toolbar|title|^iv_back|^back', v.id)) else 1)
        FIXUPS.get(l, lambda r, c: None)(root, children)
        out[l] = (root, children)
    return out


def _capture(root, children):
    # CaptureActivity's @OnClick names the bar of its bottom buttons by number (0x7f090247).
    children.append(V(typ='android.widget.LinearLayout', id='capture_bottom_bar'))
    for v in children:
        if v.id in ('search_online', 'add_device', 'open_thumbnail', 'open_torch'):
            v.inside = 'capture_bottom_bar'
    order = ['toolbar', 'preview_view', 'viewfinder_view', 'status_view', 'explain', 'qr_list', 'capture_bottom_bar']
    children.sort(key=lambda v: order.index(v.id) if v.id in order else len(order))


def _live(root, children):
    # LiveTutorialView points its guide at these views of the live page (activity.findViewById).
    have = {v.id for v in children}
    ids = set()
    for p in FILES.get('LiveTutorialView', []):
        ids |= set(re.findall(r'TutorialViewTarget\(\s*R\.id\.(\w+)', code(p)))
    for i in sorted(ids - have - {'iv_title_menu', 'iv_title_next', 'iv_right', 'timebar'}):
        children.append(V(typ=type_from_name(i) if not i.startswith('rl_') else 'android.widget.RelativeLayout', id=i))


FIXUPS = {'capture': _capture, 'live_frag': _live, 'live_frag_land': _live}


# ------------------------------------------------------------------ XML

BIG = ('RecyclerView', 'ViewPager', 'ViewPager2', 'WebView', 'SurfaceView', 'TextureView', 'ListView', 'GridView',
       'ExpandableListView', 'ScrollView', 'NestedScrollView', 'FrameLayout', 'SwipeRefreshLayout')


def human(s):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', s).replace('_', ' ').strip().lower()
    return s[:1].upper() + s[1:]


def tag_name(fqn):
    if not fqn:
        return 'LinearLayout'
    for pre in ('android.widget.', 'android.view.', 'android.webkit.'):
        if fqn.startswith(pre) and fqn.count('.') == 2:
            return fqn[len(pre):]
    return fqn


def view_xml(v, indent, parent_vertical=True, root=False, item=False, children=(), below=None, parent_kind=None, fill=False, horizontal=False, column=False):
    sp = '    ' * indent
    if v.include:
        a = ['layout="@layout/%s"' % v.include]
        if v.id:
            a.append('android:id="@+id/%s"' % v.id)
        a += ['android:layout_width="match_parent"', 'android:layout_height="wrap_content"']
        a += _below(below, parent_kind)
        return '%s<include %s />\n' % (sp, ('\n' + sp + '    ').join(a))
    typ = v.typ or 'android.view.View'
    t = tag_name(typ)
    simple = typ.split('.')[-1]
    a = []
    if root:
        a.append('xmlns:android="http://schemas.android.com/apk/res/android"')
    if v.id:
        a.append('android:id="@+id/%s"' % v.id)
    a.append('android:layout_width="match_parent"')
    if root:
        a.append('android:layout_height="%s"' % ('wrap_content' if item else 'match_parent'))
    elif fill:
        a.append('android:layout_height="match_parent"')
    elif column:
        a.append('android:layout_height="wrap_content"')
    elif horizontal:
        a[-1] = 'android:layout_width="wrap_content"'
        a.append('android:layout_height="wrap_content"')
    elif not parent_vertical:
        a[-1] = 'android:layout_width="wrap_content"'
        a.append('android:layout_height="wrap_content"')
    elif simple in BIG or (not typ.startswith(('android.', 'androidx.', 'com.google.')) and is_viewgroup(typ)):
        a.append('android:layout_height="0dp"' if parent_vertical else 'android:layout_height="match_parent"')
        if parent_vertical:
            a.append('android:layout_weight="1"')
            a.append('android:minHeight="48dp"')
    elif simple in ('View',) and not children:
        a.append('android:layout_height="wrap_content"')
        a.append('android:minHeight="24dp"')
    else:
        a.append('android:layout_height="wrap_content"')
    if horizontal:
        a.append('android:orientation="horizontal"')
    elif simple in ('LinearLayout', 'RadioGroup', 'LinearLayoutCompat') or (root and t == 'LinearLayout'):
        a.append('android:orientation="vertical"')
    a += _below(below, parent_kind)
    if root and (parent_kind == 'ConstraintLayout' or any('app:layout_constraint' in c for c in children)):
        a.insert(1, 'xmlns:app="http://schemas.android.com/apk/res-auto"')
    if v.tag:
        a.append('android:tag="%s"' % v.tag)
    if simple in ('Button', 'CheckBox', 'RadioButton', 'SwitchCompat', 'Switch', 'ToggleButton', 'AppCompatButton') and v.id:
        a.append('android:text="%s"' % human(v.field or v.id))
    if simple in ('TextView', 'AppCompatTextView', 'EditText'):
        a.append('android:textColor="@color/textColor"')
    if not typ.startswith(('android.', 'androidx.', 'com.google.')) and not is_viewgroup(typ):
        a.append('android:minHeight="24dp"')
    head = '%s<%s %s' % (sp, t, ('\n' + sp + '    ').join(a))
    if not children:
        return head + ' />\n'
    return head + '>\n' + ''.join(children) + '%s</%s>\n' % (sp, t)


def _below(prev, parent_kind):
    if parent_kind == 'RelativeLayout' and prev:
        return ['android:layout_below="@id/%s"' % prev]
    if parent_kind == 'ConstraintLayout':
        return ['app:layout_constraintTop_toBottomOf="@id/%s"' % prev] if prev else ['app:layout_constraintTop_toTopOf="parent"']
    if parent_kind in ('FrameLayout', 'CoordinatorLayout', 'CardView') and prev:
        return ['android:layout_marginTop="56dp"']
    return []


def layout_xml(name, root, children, mark):
    item = bool(re.search(r'item|_header|spinner|_cell|_row|tab_view|popup|level_\d', name))
    rtyp = root.typ or 'android.widget.LinearLayout'
    idx_of = {v.idx: v for v in children if v.idx is not None}
    id_of = {v.id: v for v in children if v.id and not v.include}
    nested = {}
    top = []
    for v in children:
        p = v.parent if v.parent not in (None, 0) else None
        if p is not None and p in idx_of and holds_children(idx_of[p].typ or ''):
            nested.setdefault(id(idx_of[p]), []).append(v)
        elif v.inside and v.inside in id_of and holds_children(id_of[v.inside].typ or ''):
            nested.setdefault(id(id_of[v.inside]), []).append(v)
        else:
            top.append(v)
    # radio buttons belong to their group
    groups = [v for v in top if (v.typ or '').endswith('RadioGroup')]
    if groups:
        for v in [v for v in top if (v.typ or '').endswith('RadioButton')]:
            top.remove(v)
            nested.setdefault(id(groups[0]), []).append(v)

    def emit(v, indent, parent_vertical):
        kids = nested.get(id(v), [])
        vertical = (v.typ or '').endswith(('LinearLayout', 'RadioGroup'))
        kind = (v.typ or '').split('.')[-1]
        if kids and kind in ('RelativeLayout', 'ConstraintLayout', 'FrameLayout'):
            # stacked one below the other, as far as their ids allow
            inner, prev = [], None
            for k in kids:
                if nested.get(id(k)):
                    inner.append(emit(k, indent + 1, True))
                else:
                    inner.append(view_xml(k, indent + 1, True, below=prev, parent_kind=kind))
                prev = k.id or prev
            return view_xml(v, indent, parent_vertical, children=inner)
        inner = [emit(k, indent + 1, vertical) for k in kids]
        if kids and (v.typ or '').endswith('.Toolbar'):
            # a Toolbar lays its children out in a row
            row = V(typ='android.widget.LinearLayout')
            inner = [view_xml(row, indent + 1, False, children=[emit(k, indent + 2, False) for k in kids], horizontal=True)]
        return view_xml(v, indent, parent_vertical, children=inner)

    head = '<?xml version="1.0" encoding="utf-8"?>\n' + mark + '\n'
    simple = rtyp.split('.')[-1]
    if simple in ('LinearLayout', 'RadioGroup', 'LinearLayoutCompat') or not top:
        if simple == 'LinearLayoutCompat':
            pass
        body = [emit(v, 1, True) for v in top]
        return head + view_xml(root, 0, root=True, item=item, children=body)
    if not holds_children(rtyp) and not single_child(rtyp):
        # the root can't hold children: it stands first in a LinearLayout that holds them
        inner_root = V(idx=root.idx, typ=root.typ, id=root.id)
        wrapper = V(typ='android.widget.LinearLayout', tag=root.tag)
        return head + view_xml(wrapper, 0, root=True, item=item,
                               children=[view_xml(inner_root, 1)] + [emit(v, 1, True) for v in top])
    # any other root: the includes stay its direct children (data binding finds them there),
    # the rest goes into one vertical LinearLayout below them
    incs = [v for v in top if v.include] if not single_child(rtyp) else []
    rest = [v for v in top if v not in incs]
    body = []
    prev = None
    for v in incs:
        body.append(view_xml(v, 1, False, below=prev, parent_kind=simple))
        prev = v.id
    col = V(typ='android.widget.LinearLayout')
    body.append(view_xml(col, 1, True, children=[emit(v, 2, True) for v in rest], below=prev,
                         parent_kind=simple, fill=not single_child(rtyp), column=True))
    return head + view_xml(root, 0, root=True, item=item, children=body)
