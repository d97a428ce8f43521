"""Makes the view binding classes that Android's build would make from the layouts: one class per
res/layout/NAME.xml, de.miritra.mapp.databinding.NameBinding, with a field per view that has an id,
getRoot(), inflate() and bind(). Called by build/android.sh: viewbinding.py RES_DIR OUT_DIR."""
import os, re, sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
PACKAGE = 'de.miritra.mapp.databinding'
VIEW_PACKAGE = {'View': 'android.view', 'ViewGroup': 'android.view', 'ViewStub': 'android.view',
                'SurfaceView': 'android.view', 'TextureView': 'android.view', 'WebView': 'android.webkit'}
SKIP = {'merge', 'requestFocus', 'tag', 'fragment', 'androidx.fragment.app.FragmentContainerView'}


def camel(name, upper=False):
    parts = [p for p in re.split(r'[_\W]+', name) if p]
    text = ''.join(p[:1].upper() + p[1:] for p in parts)
    return text if upper else text[:1].lower() + text[1:]


def binding_name(layout):
    return camel(layout, True) + 'Binding'


def view_type(element):
    tag = element.get('class') if element.tag == 'view' else element.tag
    if '.' in tag:
        return tag
    return VIEW_PACKAGE.get(tag, 'android.widget') + '.' + tag


def fields(root):
    found = []
    for element in root.iter():
        if element is root or element.tag in SKIP:
            continue
        ident = element.get(ANDROID + 'id')
        if not ident or not ident.startswith(('@+id/', '@id/')):
            continue
        name = ident.split('/', 1)[1]
        if element.tag == 'include':
            layout = element.get('layout').split('/', 1)[1]
            found.append((name, PACKAGE + '.' + binding_name(layout), True))
        else:
            found.append((name, view_type(element), False))
    return found


def generate(layout, path):
    root = ET.parse(path).getroot()
    if root.tag in SKIP:
        return None
    cls = binding_name(layout)
    root_type = view_type(root)
    views = [f for f in dict((f[0], f) for f in fields(root)).values()]
    root_id = root.get(ANDROID + 'id', '')
    out = [f'// Made by build/viewbinding.py from res/layout/{layout}.xml, as Android\'s view binding would.',
           f'package {PACKAGE};', '',
           'import android.view.LayoutInflater;', 'import android.view.View;', 'import android.view.ViewGroup;',
           'import androidx.viewbinding.ViewBinding;', 'import androidx.viewbinding.ViewBindings;',
           'import de.miritra.staffice.R;', '',
           f'public final class {cls} implements ViewBinding {{',
           f'  private final {root_type} rootView;']
    if root_id.startswith(('@+id/', '@id/')):
        views = [(root_id.split('/', 1)[1], root_type, 'root')] + [v for v in views if v[0] != root_id.split('/', 1)[1]]
    for name, typ, _ in views:
        out.append(f'  public final {typ} {camel(name)};')
    params = ', '.join([f'{root_type} rootView'] + [f'{t} {camel(n)}' for n, t, _ in views])
    out += ['', f'  public {cls}({params}) {{', '    this.rootView = rootView;']
    out += [f'    this.{camel(n)} = {camel(n)};' for n, _, _ in views]
    out += ['  }', '', '  @Override', f'  public {root_type} getRoot() {{', '    return rootView;', '  }', '',
            f'  public static {cls} inflate(LayoutInflater inflater) {{',
            '    return inflate(inflater, null, false);', '  }', '',
            f'  public static {cls} inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {{',
            f'    View root = inflater.inflate(R.layout.{layout}, parent, false);',
            '    if (attachToParent) {', '      parent.addView(root);', '    }', '    return bind(root);', '  }', '',
            f'  public static {cls} bind(View rootView) {{']
    args = ['(' + root_type + ') rootView']
    for name, typ, kind in views:
        var = camel(name)
        if kind == 'root':
            args.append('(' + root_type + ') rootView')
            continue
        out.append(f'    View {var}View = ViewBindings.findChildViewById(rootView, R.id.{name});')
        out.append(f'    if ({var}View == null) {{')
        out.append(f'      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.{name}));')
        out.append('    }')
        args.append(f'{typ}.bind({var}View)' if kind is True else f'({typ}) {var}View')
    out.append(f'    return new {cls}({", ".join(args)});')
    out += ['  }', '}', '']
    return cls, '\n'.join(out)


def main(res, dest):
    folder = os.path.join(res, 'layout')
    target = os.path.join(dest, *PACKAGE.split('.'))
    os.makedirs(target, exist_ok=True)
    for name in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        if name.endswith('.xml'):
            made = generate(name[:-4], os.path.join(folder, name))
            if made:
                with open(os.path.join(target, made[0] + '.java'), 'w', encoding='utf-8') as f:
                    f.write(made[1])


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
